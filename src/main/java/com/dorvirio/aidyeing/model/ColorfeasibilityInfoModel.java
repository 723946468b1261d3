/*
 * Data holder for a detailed color-feasibility record. It holds ids and names, and the color as
 * Lab, RGB and LCh models. It also holds color-difference rows, ft names with an English variant,
 * the mps list, per-ft formulas and selected fastness, ftsId, EP and its tag list. Field names
 * match the keys of the sample record above, case included, so renaming one breaks that match.
 */
package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.model.device.CMCCON02Model;
import com.dorvirio.aidyeing.model.device.ComputationModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.model.qc.analysis.LchModel;
import com.dorvirio.aidyeing.net.core.model.Tag;

import java.util.List;

public class ColorfeasibilityInfoModel {

    /**
     * Id : 157
     * Type : 1
     * Code : K0001
     * standardName : 标准名称
     * Title : 标题
     * Name : K0001
     * Lab : {"l":36.7176,"a":44.7935,"b":39.5149}
     * RGB : {"r":159,"g":32,"b":66}
     * Lch : {"C":59.7664,"H":41.4062,"L":36.7176}
     * cmccon02s : [{"db1":0.67164,"dc1":0.51462,"dh1":0.48484,"dl1":0.04701,"de1":0.85542}]
     * ftName : ["溶剂"]
     * ftNameEn : []
     * mps : ["lab","spectral","rgb"]
     * fts : [{"ftName":"溶剂","formulas":[],"selectedFastness":[]}]
     * ftsId : 0
     * EP : 1
     * eps : []
     */

    public int Id;
    public int Type;
    public String Code;
    public String standardName;
    public String Title;
    public String Name;
    public LabModel Lab;
    public RgbModel RGB;
    public LchModel Lch;
    /**
     * In the sample this list holds one object with the keys dl1, dc1, dh1, db1 and de1.
     */
    public List<CMCCON02Model> cmccon02s;
    public List<String> ftName;
    public List<String> ftNameEn;
    public List<String> mps;
    /**
     * Each FtsModel pairs an ft name with its formulas and selected fastness plans. In the sample
     * its single entry carries the same name as the single ftName value.
     */
    public List<FtsModel> fts;
    public List<ComputationModel> formulas;
    public int ftsId;
    public int EP;
    public List<Tag> eps;

    @Override
    public String toString() {
        // Prints every field except formulas, and nested models print through their own toString.
        return "ColorfeasibilityInfoModel{" +
                "Id=" + Id +
                ", Type=" + Type +
                ", Code='" + Code + '\'' +
                ", standardName='" + standardName + '\'' +
                ", Title='" + Title + '\'' +
                ", Name='" + Name + '\'' +
                ", Lab=" + Lab +
                ", RGB=" + RGB +
                ", Lch=" + Lch +
                ", cmccon02s=" + cmccon02s +
                ", ftName=" + ftName +
                ", ftNameEn=" + ftNameEn +
                ", mps=" + mps +
                ", fts=" + fts +
                ", ftsId=" + ftsId +
                ", EP=" + EP +
                ", eps=" + eps +
                '}';
    }
}
