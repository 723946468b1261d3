/*
 * Holds one batch of a quality-control result and lets Android carry it between components by
 * writing its fields to a Parcel and reading them back. Parcel stores values without names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same sequence, key
 * through mps. Nested Lab, Lch, Rgb, DeLevel, DeInfo and Mps objects are written and read through
 * their own writeToParcel and CREATOR. SampleAdapterBean.converter takes a Batch and copies mpId,
 * key, wgt and one deInfos entry into a flat row.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Afunction: 分析模式  批次 实体
 */
public class Batch implements Parcelable {

    public String key;
    public int mpId;
    public String mpName;
    public Lab lab;
    public Lch lch;
    public Rgb rgb;
    public float wgt;
    public List<DeInfo> deInfos;

    public DeLevel deLevel;

    public List<Mps> mps;

    @Override
    public String toString() {
        return "Batch{" +
                "key='" + key + '\'' +
                ", mpId=" + mpId +
                ", mpName='" + mpName + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", wgt=" + wgt +
                ", deInfos=" + deInfos +
                ", deLevel=" + deLevel +
                ", mps=" + mps +
                '}';
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A nested object or list that was
     * null when written comes back as null here.
     */
    protected Batch(Parcel in) {
        key = in.readString();
        mpId = in.readInt();
        mpName = in.readString();
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        wgt = in.readFloat();
        deInfos = in.createTypedArrayList(DeInfo.CREATOR);
        deLevel = in.readParcelable(DeLevel.class.getClassLoader());
        mps = in.createTypedArrayList(Mps.CREATOR);
    }

    public static final Creator<Batch> CREATOR = new Creator<Batch>() {
        @Override
        public Batch createFromParcel(Parcel in) {
            return new Batch(in);
        }

        @Override
        public Batch[] newArray(int size) {
            return new Batch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(mpId);
        dest.writeString(mpName);
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeFloat(wgt);
        dest.writeTypedList(deInfos);
        dest.writeParcelable(deLevel, flags);
        dest.writeTypedList(mps);
    }
}
