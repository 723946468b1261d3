/*
 * Data holder for one entry of a color-feasibility list. It holds ids and names, the color as Lab,
 * RGB and LCh models, and ft names with an English variant. It also records who created the entry
 * and when. Field names match the keys of the sample record, case included, and toString prints
 * all of them.
 */
package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.model.qc.analysis.LchModel;

import java.util.List;

public class ColorfeasibilityModel {

    /**
     * Id : 105
     * Type : 2
     * Code : 15010
     * Title : 15010
     * Name : 15010
     * Lab : {"a":1.94,"b":-36.88,"l":65.65}
     * RGB : {"r":123,"g":167,"b":47}
     * Lch : {"C":36.9378,"H":272.976,"L":65.65}
     * ftName : []
     * ftNameEn : []
     * CreateDate : 2019-07-04 18:03:31
     * CreateName : 创建人
     */

    public int Id;
    public int Type;
    public String Code;
    public String Title;
    public String Name;
    public LabModel Lab;
    public RgbModel RGB;
    public LchModel Lch;
    /**
     * Kept as the received text, in the sample's yyyy-MM-dd HH:mm:ss form, and not parsed here.
     */
    public String CreateDate;
    public String CreateName;

    public List<String> ftName;
    public List<String> ftNameEn;

    @Override
    public String toString() {
        return "ColorfeasibilityModel{" +
                "Id=" + Id +
                ", Type=" + Type +
                ", Code='" + Code + '\'' +
                ", Title='" + Title + '\'' +
                ", Name='" + Name + '\'' +
                ", Lab=" + Lab +
                ", RGB=" + RGB +
                ", Lch=" + Lch +
                ", ftName=" + ftName +
                ", ftNameEn=" + ftNameEn +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateName='" + CreateName + '\'' +
                '}';
    }
}
