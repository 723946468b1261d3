/*
 * A Lab colour value (L lightness, a and b opponent axes) built from three doubles and passed
 * between components as a Parcelable. The Parcel constructor reads L, a, b in the same order
 * writeToParcel writes them, so both sides must change together if a field is added. toString
 * prints the three values on one line.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

public class LabModel implements Parcelable {
    public double L, a, b;

    public LabModel(double l, double a, double b) {
        L = l;
        this.a = a;
        this.b = b;
    }

    protected LabModel(Parcel in) {
        L = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
    }

    public static final Creator<LabModel> CREATOR = new Creator<LabModel>() {
        @Override
        public LabModel createFromParcel(Parcel in) {
            return new LabModel(in);
        }

        @Override
        public LabModel[] newArray(int size) {
            return new LabModel[size];
        }
    };

    @Override
    public String toString() {
        return "LabModel{" +
                "L=" + L +
                ", a=" + a +
                ", b=" + b +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(L);
        dest.writeDouble(a);
        dest.writeDouble(b);
    }
}
