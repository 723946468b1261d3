/*
 * A Parcelable Lab triple with lowercase l, a, b fields. Its only constructor reads a Parcel, so
 * the order l, a, b there and in writeToParcel must stay identical.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lab colour with lowercase keys, as the colour server sends them.
 */
public class LabModel implements Parcelable {
    /**
     * Lightness on the usual Lab scale, from 0 for black to 100 for diffuse white.
     */
    public double l;
    public double a;
    public double b;

    protected LabModel(Parcel in) {
        l = in.readDouble();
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
