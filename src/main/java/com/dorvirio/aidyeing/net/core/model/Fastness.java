/*
 * Plain tree node for one fastness entry: its fabric type, fastness type, level type and standard,
 * plus a parentId, version, sort value and nested childrens of the same class.
 * FastnessTypeModel.convert flattens one node into a FastnessTypeModel.
 */
package com.dorvirio.aidyeing.net.core.model;

import java.util.List;

public class Fastness {

    public boolean isChecked;
    public int id;
    public FabricTypeBean fabricType;
    public FastnessType fastnessType;
    public FastnessLevelType fastnessLevelType;
    public int parentId;
    public FastnessStandardBean fastnessStandard;
    public String version;
    public int sort;
    public List<Fastness> childrens;

    @Override
    public String toString() {
        return "Fastness{" +
                "isChecked=" + isChecked +
                ", id=" + id +
                ", fabricType=" + fabricType +
                ", fastnessType=" + fastnessType +
                ", fastnessLevelType=" + fastnessLevelType +
                ", parentId=" + parentId +
                ", childrens=" + childrens +
                ", fastnessStandard=" + fastnessStandard +
                ", version='" + version + '\'' +
                ", sort=" + sort +
                '}';
    }
}
