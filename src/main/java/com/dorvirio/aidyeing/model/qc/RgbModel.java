/*
 * Parcelable red, green and blue triple stored as ints, written and read in R, G, B order.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class RgbModel implements Parcelable {
    public int R;
    public int G;
    public int B;

    /**
     * Starts each channel at -1 rather than 0, so a default instance differs from black (0, 0, 0).
     */
    public RgbModel() {
        this.R = -1;
        this.G = -1;
        this.B = -1;
    }

    /**
     * Stores the values as given; nothing limits them to the range 0 to 255.
     */
    public RgbModel(int R, int G, int B) {
        this.R = R;
        this.G = G;
        this.B = B;
    }

    /**
     * Reads the three ints in the same order that writeToParcel writes them.
     */
    protected RgbModel(Parcel in) {
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(R);
        dest.writeInt(G);
        dest.writeInt(B);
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

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public int getG() {
        return G;
    }

    public void setG(int g) {
        G = g;
    }

    public int getB() {
        return B;
    }

    public void setB(int b) {
        B = b;
    }

    @Override
    public String toString() {
        return "RgbModel{" +
                "R=" + R +
                ", G=" + G +
                ", B=" + B +
                '}';
    }

}
