/*
 * Pairs a fabric name with its dyestuff list; toString labels itself DyestuffItemBean and prints
 * the list through each DyestuffBean's own toString.
 */
package com.dorvirio.aidyeing.model.beans;

import com.dorvirio.aidyeing.model.colorlibrary.DyestuffBean;

import java.util.List;

public class FabricDyestuffBean {
    public String fabricName;

    public List<DyestuffBean> dyestuffList;

    @Override
    public String toString() {
        return "DyestuffItemBean{" +
                "fabricName='" + fabricName + '\'' +
                ", dyestuffList=" + dyestuffList +
                '}';
    }
}
