/*
 * Holds one Mps entry listed under a Batch: id, name, Lab, Lch and Rgb values, the mi float and
 * its own list of DeInfo results. It is parcelled field by field in the same order that the
 * constructor reads, with nested objects handled by their own CREATOR and writeToParcel.
 * SampleAdapterBean.converter(Mps, String, int) flattens it into a display row.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Afunction: 配方 实体
 */
public class Mps implements Parcelable {

    public int id;
    public String name;
    public Lab lab;
    public Lch lch;
    public Rgb rgb;
    public float mi;
    public List<DeInfo> deInfos;

    @Override
    public String toString() {
        return "Mps{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", mi=" + mi +
                ", deInfos=" + deInfos +
                '}';
    }

    protected Mps(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        mi = in.readFloat();
        // createTypedArrayList returns null when writeTypedList was given a null list, so deInfos
        // can be null after a round trip; the converters check for that.
        deInfos = in.createTypedArrayList(DeInfo.CREATOR);
    }

    public static final Creator<Mps> CREATOR = new Creator<Mps>() {
        @Override
        public Mps createFromParcel(Parcel in) {
            return new Mps(in);
        }

        @Override
        public Mps[] newArray(int size) {
            return new Mps[size];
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
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeFloat(mi);
        dest.writeTypedList(deInfos);
    }
}
