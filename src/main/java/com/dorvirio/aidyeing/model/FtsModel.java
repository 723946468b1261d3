/*
 * Groups one ft name with its computed formulas and the fastness plans selected for it. It is one
 * entry of ColorfeasibilityInfoModel.fts, and toString prints all three fields.
 */
package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.model.device.ComputationModel;

import java.util.List;

public class FtsModel {

    /**
     * ftName : 溶剂
     * formulas : [{}]
     * selectedFastness : [{}]
     */

    public String ftName;
    public List<ComputationModel> formulas;
    public List<Plans> selectedFastness;

    @Override
    public String toString() {
        return "FtsModel{" +
                "ftName='" + ftName + '\'' +
                ", formulas=" + formulas +
                ", selectedFastness=" + selectedFastness +
                '}';
    }
}
