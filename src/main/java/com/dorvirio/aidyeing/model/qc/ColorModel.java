/*
 * Carries one colour's R, G, B values, its number and its checked state through a Parcel. The only
 * constructor reads a Parcel, so it must keep the field order writeToParcel uses.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One colour of a menu content block: its number and RGB, and whether it is checked in a picker.
 */
public class ColorModel implements Parcelable {
    public int R;
    public int G;
    public int B;
    public String No;
    public boolean isChecked;

    protected ColorModel(Parcel in) {
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
        No = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ColorModel> CREATOR = new Creator<ColorModel>() {
        @Override
        public ColorModel createFromParcel(Parcel in) {
            return new ColorModel(in);
        }

        @Override
        public ColorModel[] newArray(int size) {
            return new ColorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(R);
        dest.writeInt(G);
        dest.writeInt(B);
        dest.writeString(No);
        // isChecked is parcelled too, so a picker selection survives being passed along.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
