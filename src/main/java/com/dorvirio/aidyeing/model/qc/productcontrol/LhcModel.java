/*
 * Holds a colour as three doubles named l, h and c and makes it Parcelable so it can be nested
 * inside BatchItem. Values are written and read in the order l, h, c. The getters and setters only
 * read or assign the public fields, with no conversion or range checking.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

public class LhcModel implements Parcelable {

    public double l;
    public double h;
    public double c;

    /**
     * The only constructor, so instances come from a parcel or from code in this package or a
     * subclass.
     */
    protected LhcModel(Parcel in) {
        l = in.readDouble();
        h = in.readDouble();
        c = in.readDouble();
    }

    public static final Creator<LhcModel> CREATOR = new Creator<LhcModel>() {
        @Override
        public LhcModel createFromParcel(Parcel in) {
            return new LhcModel(in);
        }

        @Override
        public LhcModel[] newArray(int size) {
            return new LhcModel[size];
        }
    };

    @Override
    public String toString() {
        return "LhcModel{" +
                "l=" + l +
                ", h=" + h +
                ", c=" + c +
                '}';
    }

    public double getL() {
        return l;
    }

    public void setL(double l) {
        this.l = l;
    }

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

    public double getC() {
        return c;
    }

    public void setC(double c) {
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is l, h, c rather than l, c, h; any change here must be mirrored in the
        // constructor, or h and c would swap on read.
        dest.writeDouble(l);
        dest.writeDouble(h);
        dest.writeDouble(c);
    }
}
