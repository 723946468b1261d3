/*
 * Holds three ints, r, g and b, and passes them through a Parcel in that order. Batch, Mps and
 * QualityControlResult each hold one as a field.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: Rgb 实体
 */
public class Rgb implements Parcelable {

    public int r;
    public int g;
    public int b;

    @Override
    public String toString() {
        return "Rgb{" +
                "r=" + r +
                ", g=" + g +
                ", b=" + b +
                '}';
    }

    /**
     * Because the only constructor takes a Parcel, code outside this package and its subclasses
     * gets instances through CREATOR.
     */
    protected Rgb(Parcel in) {
        r = in.readInt();
        g = in.readInt();
        b = in.readInt();
    }

    public static final Creator<Rgb> CREATOR = new Creator<Rgb>() {
        @Override
        public Rgb createFromParcel(Parcel in) {
            return new Rgb(in);
        }

        @Override
        public Rgb[] newArray(int size) {
            return new Rgb[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(r);
        dest.writeInt(g);
        dest.writeInt(b);
    }
}
