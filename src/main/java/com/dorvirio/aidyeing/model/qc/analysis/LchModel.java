/*
 * Mutable L, C, H triple that is Parcelable as three doubles in the order L, C, H; BatchInfoModel
 * nests it through writeParcelable and readParcelable. The public fields and the getter and setter
 * pairs reach the same values, so either route may be used.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

public class LchModel implements Parcelable {
    public double L, C, H;

    /**
     * Leaves all three values at 0.0.
     */
    public LchModel() {
    }

    public LchModel(double l, double c, double h) {
        L = l;
        C = c;
        H = h;
    }

    /**
     * Reads L, C and H in the order writeToParcel writes them; reordering either side swaps the
     * components silently because all three are doubles.
     */
    protected LchModel(Parcel in) {
        L = in.readDouble();
        C = in.readDouble();
        H = in.readDouble();
    }

    public static final Creator<LchModel> CREATOR = new Creator<LchModel>() {
        @Override
        public LchModel createFromParcel(Parcel in) {
            return new LchModel(in);
        }

        @Override
        public LchModel[] newArray(int size) {
            return new LchModel[size];
        }
    };

    @Override
    public String toString() {
        return "LchModel{" +
                "L=" + L +
                ", C=" + C +
                ", H=" + H +
                '}';
    }

    /**
     * Accessors only read or assign the public fields, with no range checks on any value.
     */
    public double getL() {
        return L;
    }

    public void setL(double l) {
        L = l;
    }

    public double getC() {
        return C;
    }

    public void setC(double c) {
        C = c;
    }

    public double getH() {
        return H;
    }

    public void setH(double h) {
        H = h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(L);
        dest.writeDouble(C);
        dest.writeDouble(H);
    }
}
