/*
 * Carries one set of colour-difference numbers: a type code, dE, and the dL, dA, dB, dC and dH
 * components, each component paired with a plain text field and an En text field. Batch and Mps
 * each hold these in a list, and SampleAdapterBean.converter copies every field of one chosen
 * entry into a display row. Parcel support writes the int first, then the six doubles, then the
 * ten strings, and the Parcel constructor reads them back in that same sequence.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: 精确dE值 实体
 */
public class DeInfo implements Parcelable {
    /**
     * Nothing in these classes branches on dEType; the converters only copy it.
     */
    public int dEType;
    public double dE;
    public double dL;
    public double dA;
    public double dB;
    public double dC;
    public double dH;
    public String dLStr;
    public String dLStrEn;
    public String dAStr;
    public String dAStrEn;
    public String dBStr;
    public String dBStrEn;
    public String dCStr;
    public String dCStrEn;
    public String dHStr;
    public String dHStrEn;

    @Override
    public String toString() {
        return "DeInfo{" +
                "dEType=" + dEType +
                ", dE=" + dE +
                ", dL=" + dL +
                ", dA=" + dA +
                ", dB=" + dB +
                ", dC=" + dC +
                ", dH=" + dH +
                ", dLStr='" + dLStr + '\'' +
                ", dLStrEn='" + dLStrEn + '\'' +
                ", dAStr='" + dAStr + '\'' +
                ", dAStrEn='" + dAStrEn + '\'' +
                ", dBStr='" + dBStr + '\'' +
                ", dBStrEn='" + dBStrEn + '\'' +
                ", dCStr='" + dCStr + '\'' +
                ", dCStrEn='" + dCStrEn + '\'' +
                ", dHStr='" + dHStr + '\'' +
                ", dHStrEn='" + dHStrEn + '\'' +
                '}';
    }

    /**
     * The read order must match writeToParcel field for field. Adding a double to only one side
     * shifts every later value, so dL would then receive the value written for dA.
     */
    protected DeInfo(Parcel in) {
        dEType = in.readInt();
        dE = in.readDouble();
        dL = in.readDouble();
        dA = in.readDouble();
        dB = in.readDouble();
        dC = in.readDouble();
        dH = in.readDouble();
        dLStr = in.readString();
        dLStrEn = in.readString();
        dAStr = in.readString();
        dAStrEn = in.readString();
        dBStr = in.readString();
        dBStrEn = in.readString();
        dCStr = in.readString();
        dCStrEn = in.readString();
        dHStr = in.readString();
        dHStrEn = in.readString();
    }

    public static final Creator<DeInfo> CREATOR = new Creator<DeInfo>() {
        @Override
        public DeInfo createFromParcel(Parcel in) {
            return new DeInfo(in);
        }

        @Override
        public DeInfo[] newArray(int size) {
            return new DeInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dEType);
        dest.writeDouble(dE);
        dest.writeDouble(dL);
        dest.writeDouble(dA);
        dest.writeDouble(dB);
        dest.writeDouble(dC);
        dest.writeDouble(dH);
        dest.writeString(dLStr);
        dest.writeString(dLStrEn);
        dest.writeString(dAStr);
        dest.writeString(dAStrEn);
        dest.writeString(dBStr);
        dest.writeString(dBStrEn);
        dest.writeString(dCStr);
        dest.writeString(dCStrEn);
        dest.writeString(dHStr);
        dest.writeString(dHStrEn);
    }
}
