/*
 * Flattens either an Mps or a Batch, together with one of its DeInfo entries, into one flat record
 * for filling an adapter, and can pass that record through a Parcel. The two converter overloads
 * choose the entry the same way: isPrefer 1 with two or more entries picks entry 1 for the
 * component values and texts, and anything else picks entry 0. In both overloads, dE is finally
 * taken from entry 0 and dECmc from entry 1 when entry 1 exists. The converters use the public
 * no-argument constructor; the Parcel constructor serves CREATOR.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: 用于适配器填充数据
 */
public class SampleAdapterBean implements Parcelable {

    public int id;
    public String name;
    /**
     * wgt is filled only by the Batch overload; a bean built from an Mps keeps 0.
     */
    public float wgt;
    /**
     * mi is filled only by the Mps overload; a bean built from a Batch keeps 0.
     */
    public float mi;
    public int dEType;
    public double dE;
    /**
     * dECmc stays 0.0 when the source has fewer than two DeInfo entries, so 0.0 here looks the
     * same as a real zero difference.
     */
    public double dECmc;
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

    public SampleAdapterBean() {
    }

    /**
     * Builds a row from an Mps, taking the name from batchName rather than from e.name. For
     * example, with deInfos dE values of 1.2 and 0.8 and isPrefer 1, dL to dH and their texts come
     * from entry 1, dECmc is 0.8 and dE is 1.2. With isPrefer 0 the components come from entry 0,
     * and dE and dECmc stay the same.
     */
    public static SampleAdapterBean converter(Mps e, String batchName, int isPrefer) {
        SampleAdapterBean adapterBean = new SampleAdapterBean();
        // A null source returns a bean with default values: zeros and null strings.
        if (e != null) {
            adapterBean.id = e.id;
            adapterBean.name = batchName;
            adapterBean.mi = e.mi;
            // With a null or empty deInfos, only id, name and mi are set.
            if (e.deInfos != null && e.deInfos.size() > 0) {
                DeInfo deInfo;
                // isPrefer 1 takes the difference fields from entry 1 when there are at least two
                // entries; otherwise entry 0 is taken.
                if (isPrefer == 1 && e.deInfos.size() > 1) {
                    deInfo = e.deInfos.get(1);
                } else {
                    deInfo = e.deInfos.get(0);
                }
                adapterBean.dLStr = deInfo.dLStr;
                adapterBean.dLStrEn = deInfo.dLStrEn;
                adapterBean.dAStr = deInfo.dAStr;
                adapterBean.dAStrEn = deInfo.dAStrEn;
                adapterBean.dBStr = deInfo.dBStr;
                adapterBean.dBStrEn = deInfo.dBStrEn;
                adapterBean.dCStr = deInfo.dCStr;
                adapterBean.dCStrEn = deInfo.dCStrEn;
                adapterBean.dHStr = deInfo.dHStr;
                adapterBean.dHStrEn = deInfo.dHStrEn;
                // dEType follows the chosen entry, even though dE is taken from entry 0 below.
                adapterBean.dEType = deInfo.dEType;
                adapterBean.dE = deInfo.dE;
                adapterBean.dL = deInfo.dL;
                adapterBean.dA = deInfo.dA;
                adapterBean.dB = deInfo.dB;
                adapterBean.dC = deInfo.dC;
                adapterBean.dH = deInfo.dH;
                if (e.deInfos.size() > 1) {
                    adapterBean.dECmc = e.deInfos.get(1).dE;
                }
                // Overwrites the dE set from the chosen entry. With one entry, or with isPrefer
                // other than 1, this writes the same value again; with isPrefer 1 and two entries
                // it replaces entry 1's dE.
                adapterBean.dE = e.deInfos.get(0).dE;
            }
        }
        return adapterBean;
    }

    /**
     * Builds a row from a Batch: id comes from mpId, name from key, and wgt is copied while mi
     * stays 0. The entry choice and the dE and dECmc rules match the Mps overload.
     */
    public static SampleAdapterBean converter(Batch e, int isPrefer) {
        SampleAdapterBean adapterBean = new SampleAdapterBean();
        if (e != null) {
            adapterBean.id = e.mpId;
            adapterBean.name = e.key;
            adapterBean.wgt = e.wgt;
            if (e.deInfos != null && e.deInfos.size() > 0) {
                DeInfo deInfo;
                if (isPrefer == 1 && e.deInfos.size() > 1) {
                    deInfo = e.deInfos.get(1);
                } else {
                    deInfo = e.deInfos.get(0);
                }
                adapterBean.dLStr = deInfo.dLStr;
                adapterBean.dLStrEn = deInfo.dLStrEn;
                adapterBean.dAStr = deInfo.dAStr;
                adapterBean.dAStrEn = deInfo.dAStrEn;
                adapterBean.dBStr = deInfo.dBStr;
                adapterBean.dBStrEn = deInfo.dBStrEn;
                adapterBean.dCStr = deInfo.dCStr;
                adapterBean.dCStrEn = deInfo.dCStrEn;
                adapterBean.dHStr = deInfo.dHStr;
                adapterBean.dHStrEn = deInfo.dHStrEn;
                adapterBean.dEType = deInfo.dEType;
                adapterBean.dE = deInfo.dE;
                adapterBean.dL = deInfo.dL;
                adapterBean.dA = deInfo.dA;
                adapterBean.dB = deInfo.dB;
                adapterBean.dC = deInfo.dC;
                adapterBean.dH = deInfo.dH;
                if (e.deInfos.size() > 1) {
                    adapterBean.dECmc = e.deInfos.get(1).dE;
                }
                // As in the Mps overload, this last assignment leaves dE holding entry 0's value.
                adapterBean.dE = e.deInfos.get(0).dE;
            }

        }
        return adapterBean;
    }


    @Override
    public String toString() {
        return "SampleAdapterBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", wgt=" + wgt +
                ", mi=" + mi +
                ", dEType=" + dEType +
                ", dE=" + dE +
                ", DE_CMC=" + dECmc +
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
     * Reads in write order, including dECmc right after dE. A field added to one side and not the
     * other shifts every later value.
     */
    protected SampleAdapterBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        wgt = in.readFloat();
        mi = in.readFloat();
        dEType = in.readInt();
        dE = in.readDouble();
        dECmc = in.readDouble();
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

    public static final Creator<SampleAdapterBean> CREATOR = new Creator<SampleAdapterBean>() {
        @Override
        public SampleAdapterBean createFromParcel(Parcel in) {
            return new SampleAdapterBean(in);
        }

        @Override
        public SampleAdapterBean[] newArray(int size) {
            return new SampleAdapterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeFloat(wgt);
        dest.writeFloat(mi);
        dest.writeInt(dEType);
        dest.writeDouble(dE);
        dest.writeDouble(dECmc);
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
