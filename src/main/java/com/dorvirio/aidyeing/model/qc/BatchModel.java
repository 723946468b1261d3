/*
 * Holds one measured batch: a string index, a selection flag, a name, nested Lab and LCh readings,
 * five component differences, and the dE, cmc21dE and mi scores. The whole tree moves through a
 * Parcel. The nested LabModel and LchModel values go through writeParcelable, which records their
 * class so that the constructor can restore them. As in the other models, the parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.qc.analysis.LabModel;
import com.dorvirio.aidyeing.model.qc.analysis.LchModel;

public class BatchModel implements Parcelable {

    /**
     * A String rather than a number. The nested sample in ColorSegmentationModel shows values such
     * as dh-1 and cd-0.
     */
    public String index;
    public boolean isChecked; //批次选中

    /**
     * Lab : {"X":46.6414,"Y":45.8321,"Z":20.3647,"L":21.7696,"A":39.8418,"B":24.7239,"RRK":80.578}
     * LCH : {"L":21.7696,"C":50.0616,"H":40.7034,"X":51,"Y":52}
     * Name : Batch1
     * dL : -31.62
     * dA : -0.96
     * dB : -15.31
     * dC : -0.03
     * dH : -16.21
     * dE : 33.4
     * cmc21dE : 30.26
     * mi : 58.07
     */
    public String name;
    /**
     * lab and lch may be null, because writeParcelable writes a null marker and readParcelable
     * then returns null.
     */
    public LabModel lab;
    public LchModel lch;
    /**
     * All the difference values are stored exactly as received; for example, the sample has dL
     * -31.62 and dE 33.4. Nothing here derives dE from the component values.
     */
    public double dL;
    public double dA;
    public double dB;
    public double dC;
    public double dH;
    public double dE;
    public double cmc21dE;
    /**
     * mi has no getter or setter, unlike the other scores, so code reads and writes it through the
     * public field.
     */
    public double mi;

    public BatchModel() {
    }

    /**
     * Reads index, the flag byte, name, lab and lch, then eight doubles that end with mi. This is
     * the same order as writeToParcel.
     */
    protected BatchModel(Parcel in) {
        index = in.readString();
        isChecked = in.readByte() != 0;
        name = in.readString();
        // Passing the model class's own loader lets the parcel resolve the recorded class name of
        // the nested object.
        lab = in.readParcelable(LabModel.class.getClassLoader());
        lch = in.readParcelable(LchModel.class.getClassLoader());
        dL = in.readDouble();
        dA = in.readDouble();
        dB = in.readDouble();
        dC = in.readDouble();
        dH = in.readDouble();
        dE = in.readDouble();
        cmc21dE = in.readDouble();
        mi = in.readDouble();
    }

    public static final Creator<BatchModel> CREATOR = new Creator<BatchModel>() {
        @Override
        public BatchModel createFromParcel(Parcel in) {
            return new BatchModel(in);
        }

        @Override
        public BatchModel[] newArray(int size) {
            return new BatchModel[size];
        }
    };

    @Override
    public String toString() {
        return "BatchModel{" +
                "index='" + index + '\'' +
                ", isChecked=" + isChecked +
                ", name='" + name + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", dL=" + dL +
                ", dA=" + dA +
                ", dB=" + dB +
                ", dC=" + dC +
                ", dH=" + dH +
                ", dE=" + dE +
                ", cmc21dE=" + cmc21dE +
                ", mi=" + mi +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LabModel getLab() {
        return lab;
    }

    public void setLab(LabModel lab) {
        this.lab = lab;
    }

    public LchModel getLch() {
        return lch;
    }

    public void setLch(LchModel lch) {
        this.lch = lch;
    }

    public double getdL() {
        return dL;
    }

    public void setdL(double dL) {
        this.dL = dL;
    }

    public double getdA() {
        return dA;
    }

    public void setdA(double dA) {
        this.dA = dA;
    }

    public double getdB() {
        return dB;
    }

    public void setdB(double dB) {
        this.dB = dB;
    }

    public double getdC() {
        return dC;
    }

    public void setdC(double dC) {
        this.dC = dC;
    }

    public double getdH() {
        return dH;
    }

    public void setdH(double dH) {
        this.dH = dH;
    }

    public double getdE() {
        return dE;
    }

    public void setdE(double dE) {
        this.dE = dE;
    }

    public double getCmc21dE() {
        return cmc21dE;
    }

    public void setCmc21dE(double cmc21dE) {
        this.cmc21dE = cmc21dE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(index);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeString(name);
        // The incoming flags are passed on to the nested Lab and LCh writes, so both children are
        // written under the same flags as this batch.
        parcel.writeParcelable(lab, flags);
        parcel.writeParcelable(lch, flags);
        parcel.writeDouble(dL);
        parcel.writeDouble(dA);
        parcel.writeDouble(dB);
        parcel.writeDouble(dC);
        parcel.writeDouble(dH);
        parcel.writeDouble(dE);
        parcel.writeDouble(cmc21dE);
        parcel.writeDouble(mi);
    }
}
