/*
 * Plain record for one substrate: its id and name, its Lab, LCh and RGB colour values, and the
 * same set of colour differences that ComputationModel keeps at summary level. It does not
 * implement Parcelable, and ComputationModel leaves its mps list out of the parcel.
 */
package com.dorvirio.aidyeing.model.device;

import com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;

public class MpModel {
    public int mpId;
    public String mpName;
    public Lab lab;
    public Lch lch;
    public RgbModel rgb;
    public double dE;
    public double dL;
    public double da;
    public double db;
    public double dH;
    public double dC;
    public double cmc21dE;
    public double cmc11dE;

    @Override
    public String toString() {
        return "MpModel{" +
                "mpId=" + mpId +
                ", mpName='" + mpName + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", dE=" + dE +
                ", dL=" + dL +
                ", da=" + da +
                ", db=" + db +
                ", dH=" + dH +
                ", dC=" + dC +
                ", cmc21dE=" + cmc21dE +
                ", cmc11dE=" + cmc11dE +
                '}';
    }
}
