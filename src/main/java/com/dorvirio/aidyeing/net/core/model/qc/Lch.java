/*
 * Holds three doubles, l, c and h, and passes them through a Parcel in that order. Batch, Mps and
 * QualityControlResult each hold one as a field.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: Lch 实体
 */
public class Lch implements Parcelable {

    public double l;
    public double c;
    public double h;

    @Override
    public String toString() {
        return "Lch{" +
                "l=" + l +
                ", c=" + c +
                ", h=" + h +
                '}';
    }

    /**
     * Because the only constructor takes a Parcel, code outside this package and its subclasses
     * gets instances through CREATOR.
     */
    protected Lch(Parcel in) {
        l = in.readDouble();
        c = in.readDouble();
        h = in.readDouble();
    }

    public static final Creator<Lch> CREATOR = new Creator<Lch>() {
        @Override
        public Lch createFromParcel(Parcel in) {
            return new Lch(in);
        }

        @Override
        public Lch[] newArray(int size) {
            return new Lch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(l);
        dest.writeDouble(c);
        dest.writeDouble(h);
    }
}
