/*
 * Holds three doubles, l, a and b, and passes them through a Parcel in that order. Batch, Mps and
 * QualityControlResult each hold one as a field.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: Lab 实体
 */
public class Lab  implements Parcelable {

    public double l;
    public double a;
    public double b;

    @Override
    public String toString() {
        return "Lab{" +
                "l=" + l +
                ", a=" + a +
                ", b=" + b +
                '}';
    }

    /**
     * Because the only constructor takes a Parcel, code outside this package and its subclasses
     * gets instances through CREATOR.
     */
    protected Lab(Parcel in) {
        l = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
    }

    public static final Creator<Lab> CREATOR = new Creator<Lab>() {
        @Override
        public Lab createFromParcel(Parcel in) {
            return new Lab(in);
        }

        @Override
        public Lab[] newArray(int size) {
            return new Lab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(l);
        dest.writeDouble(a);
        dest.writeDouble(b);
    }
}
