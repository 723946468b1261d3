/*
 * A plain sRGB triple, built from three channel ints or read back from a Parcel, with toString
 * listing the channels. Nothing clamps the values, so a caller passing 300 keeps 300.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * sRGB colour of a formula or an illuminant row, 0..255 per channel.
 */
public class RgbModel implements Parcelable {
    public int red;
    public int green;
    public int blue;

    public RgbModel(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Reads red, green, blue in writeToParcel's order; changing one side alone would swap channels
     * on the receiving end.
     */
    protected RgbModel(Parcel in) {
        red = in.readInt();
        green = in.readInt();
        blue = in.readInt();
    }

    public static final Creator<RgbModel> CREATOR = new Creator<RgbModel>() {
        @Override
        public RgbModel createFromParcel(Parcel in) {
            return new RgbModel(in);
        }

        @Override
        public RgbModel[] newArray(int size) {
            return new RgbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(red);
        dest.writeInt(green);
        dest.writeInt(blue);
    }

    @Override
    public String toString() {
        return "RgbModel{" +
                "red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                '}';
    }
}
