/*
 * Holds colour-difference results for one named illuminant: a weight, several total difference
 * values, and the dL, dA, dB, dC and dH differences, each as a number plus two text forms, ending
 * with mi. Items travel between Android components as Parcelables, rebuilt through CREATOR,
 * including inside BatchItem's mps list. writeToParcel writes name followed by 20 numeric and text
 * values, and the protected constructor reads them back in that identical sequence. A Parcel
 * carries no field names, so one swapped or missing read would shift every later value.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

public class IlluminantItem implements Parcelable {

    public String label;

    public String name;
    public double wgt;
    public double cmc11dE;
    public double cmc21dE;
    public double dE;
    /**
     * Each of dL, dA, dB, dC and dH is paired with a Str string and an En-suffixed string; the
     * three are set independently, so nothing here keeps the text in step with the number.
     */
    public double dL;
    public String dLStr;
    public String dLStrEn;
    public double dA;
    public String dAStr;
    public String dAStrEn;
    public double dB;
    public String dBStr;
    public String dBStrEn;
    public double dC;
    public String dCStr;
    public String dCStrEn;
    public double dH;
    public String dHStr;
    public String dHStrEn;
    public double mi;

    public IlluminantItem() {
        // 空参构造
    }

    /**
     * Reads values by position only. For example, name is read first with readString and mi last
     * with readDouble, so the type and order of each read must match writeToParcel exactly.
     */
    protected IlluminantItem(Parcel in) {
        name = in.readString();
        wgt = in.readDouble();
        cmc11dE = in.readDouble();
        cmc21dE = in.readDouble();
        dE = in.readDouble();
        dL = in.readDouble();
        dLStr = in.readString();
        dLStrEn = in.readString();
        dA = in.readDouble();
        dAStr = in.readString();
        dAStrEn = in.readString();
        dB = in.readDouble();
        dBStr = in.readString();
        dBStrEn = in.readString();
        dC = in.readDouble();
        dCStr = in.readString();
        dCStrEn = in.readString();
        dH = in.readDouble();
        dHStr = in.readString();
        dHStrEn = in.readString();
        mi = in.readDouble();
    }

    /**
     * Parcel.createTypedArrayList uses this to rebuild BatchItem's mps list, calling
     * createFromParcel once per stored element.
     */
    public static final Creator<IlluminantItem> CREATOR = new Creator<IlluminantItem>() {
        @Override
        public IlluminantItem createFromParcel(Parcel in) {
            return new IlluminantItem(in);
        }

        @Override
        public IlluminantItem[] newArray(int size) {
            return new IlluminantItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getWgt() {
        return wgt;
    }

    public void setWgt(double wgt) {
        this.wgt = wgt;
    }

    public double getCmc11dE() {
        return cmc11dE;
    }

    public void setCmc11dE(double cmc11dE) {
        this.cmc11dE = cmc11dE;
    }

    public double getCmc21dE() {
        return cmc21dE;
    }

    public void setCmc21dE(double cmc21dE) {
        this.cmc21dE = cmc21dE;
    }

    public double getdE() {
        return dE;
    }

    public void setdE(double dE) {
        this.dE = dE;
    }

    public double getdL() {
        return dL;
    }

    public void setdL(double dL) {
        this.dL = dL;
    }

    public String getdLStr() {
        return dLStr;
    }

    public void setdLStr(String dLStr) {
        this.dLStr = dLStr;
    }

    public String getdLStrEn() {
        return dLStrEn;
    }

    public void setdLStrEn(String dLStrEn) {
        this.dLStrEn = dLStrEn;
    }

    public double getdA() {
        return dA;
    }

    public void setdA(double dA) {
        this.dA = dA;
    }

    public String getdAStr() {
        return dAStr;
    }

    public void setdAStr(String dAStr) {
        this.dAStr = dAStr;
    }

    public String getdAStrEn() {
        return dAStrEn;
    }

    public void setdAStrEn(String dAStrEn) {
        this.dAStrEn = dAStrEn;
    }

    public double getdB() {
        return dB;
    }

    public void setdB(double dB) {
        this.dB = dB;
    }

    public String getdBStr() {
        return dBStr;
    }

    public void setdBStr(String dBStr) {
        this.dBStr = dBStr;
    }

    public String getdBStrEn() {
        return dBStrEn;
    }

    public void setdBStrEn(String dBStrEn) {
        this.dBStrEn = dBStrEn;
    }

    public double getdC() {
        return dC;
    }

    public void setdC(double dC) {
        this.dC = dC;
    }

    public String getdCStr() {
        return dCStr;
    }

    public void setdCStr(String dCStr) {
        this.dCStr = dCStr;
    }

    public String getdCStrEn() {
        return dCStrEn;
    }

    public void setdCStrEn(String dCStrEn) {
        this.dCStrEn = dCStrEn;
    }

    public double getdH() {
        return dH;
    }

    public void setdH(double dH) {
        this.dH = dH;
    }

    public String getdHStr() {
        return dHStr;
    }

    public void setdHStr(String dHStr) {
        this.dHStr = dHStr;
    }

    public String getdHStrEn() {
        return dHStrEn;
    }

    public void setdHStrEn(String dHStrEn) {
        this.dHStrEn = dHStrEn;
    }

    public double getMi() {
        return mi;
    }

    public void setMi(double mi) {
        this.mi = mi;
    }

    /**
     * Prints every field, including label, for logging; doubles use Java's default formatting, so
     * an unset value shows as 0.0 and null strings show as 'null'.
     */
    @Override
    public String toString() {
        return "IlluminantItem{" +
                "label='" + label + '\'' +
                ", name='" + name + '\'' +
                ", wgt=" + wgt +
                ", cmc11dE=" + cmc11dE +
                ", cmc21dE=" + cmc21dE +
                ", dE=" + dE +
                ", dL=" + dL +
                ", dLStr='" + dLStr + '\'' +
                ", dLStrEn='" + dLStrEn + '\'' +
                ", dA=" + dA +
                ", dAStr='" + dAStr + '\'' +
                ", dAStrEn='" + dAStrEn + '\'' +
                ", dB=" + dB +
                ", dBStr='" + dBStr + '\'' +
                ", dBStrEn='" + dBStrEn + '\'' +
                ", dC=" + dC +
                ", dCStr='" + dCStr + '\'' +
                ", dCStrEn='" + dCStrEn + '\'' +
                ", dH=" + dH +
                ", dHStr='" + dHStr + '\'' +
                ", dHStrEn='" + dHStrEn + '\'' +
                ", mi=" + mi +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 values in a fixed order; flags goes unused because no nested Parcelable is
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name or text field is written as a null string and read back as null by
        // readString.
        dest.writeString(name);
        dest.writeDouble(wgt);
        dest.writeDouble(cmc11dE);
        dest.writeDouble(cmc21dE);
        dest.writeDouble(dE);
        dest.writeDouble(dL);
        dest.writeString(dLStr);
        dest.writeString(dLStrEn);
        dest.writeDouble(dA);
        dest.writeString(dAStr);
        dest.writeString(dAStrEn);
        dest.writeDouble(dB);
        dest.writeString(dBStr);
        dest.writeString(dBStrEn);
        dest.writeDouble(dC);
        dest.writeString(dCStr);
        dest.writeString(dCStrEn);
        dest.writeDouble(dH);
        dest.writeString(dHStr);
        dest.writeString(dHStrEn);
        dest.writeDouble(mi);
    }
}
