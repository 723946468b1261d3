/*
 * Groups fastness results under one type name set by the constructor, with two separate child
 * lists, of FormulaFastness and of FastnessInfoModel, both null until assigned.
 */
package com.dorvirio.aidyeing.model.beans;

import com.dorvirio.aidyeing.model.device.FastnessInfoModel;
import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;

import java.util.List;

public class FastnessResultBean {

    public String fastnessType;

    public FastnessResultBean(String fastnessType) {
        this.fastnessType = fastnessType;
    }

    public List<FormulaFastness> childList;

    public List<FastnessInfoModel> childList2;


}
