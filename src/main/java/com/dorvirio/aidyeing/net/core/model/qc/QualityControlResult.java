/*
 * Forms the top of the quality-control result tree: one Lab, Lch and Rgb value plus a list of
 * Batch entries, each of which holds its own Mps list. Writing it to a Parcel recursively writes
 * every batch, each batch's DeInfo entries and its Mps entries, so the parcel grows with all of
 * them.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Afunction: 质量控制
 */
public class QualityControlResult implements Parcelable {

    public Lab lab;
    public Lch lch;
    public Rgb rgb;
    public List<Batch> batchs;

    @Override
    public String toString() {
        return "QualityControlResult{" +
                "lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", batchs=" + batchs +
                '}';
    }

    protected QualityControlResult(Parcel in) {
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        // Batch.CREATOR rebuilds each list element. The list is read last because writeToParcel
        // writes it last.
        batchs = in.createTypedArrayList(Batch.CREATOR);
    }

    public static final Creator<QualityControlResult> CREATOR = new Creator<QualityControlResult>() {
        @Override
        public QualityControlResult createFromParcel(Parcel in) {
            return new QualityControlResult(in);
        }

        @Override
        public QualityControlResult[] newArray(int size) {
            return new QualityControlResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeTypedList(batchs);
    }
}
