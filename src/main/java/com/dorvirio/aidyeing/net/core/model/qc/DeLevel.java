/*
 * Holds the dEf and gsc doubles and the level text attached to a Batch. It round-trips them
 * through a Parcel as two doubles followed by one string.
 */
package com.dorvirio.aidyeing.net.core.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Afunction: 色差级别 实体
 */
public class DeLevel implements Parcelable {

    public double dEf;
    public double gsc;
    public String level;

    @Override
    public String toString() {
        return "DeLevel{" +
                "dEf=" + dEf +
                ", gsc=" + gsc +
                ", level='" + level + '\'' +
                '}';
    }

    /**
     * Reads in writeToParcel's order; a null level is written as null and read back as null.
     */
    protected DeLevel(Parcel in) {
        dEf = in.readDouble();
        gsc = in.readDouble();
        level = in.readString();
    }

    public static final Creator<DeLevel> CREATOR = new Creator<DeLevel>() {
        @Override
        public DeLevel createFromParcel(Parcel in) {
            return new DeLevel(in);
        }

        @Override
        public DeLevel[] newArray(int size) {
            return new DeLevel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(dEf);
        dest.writeDouble(gsc);
        dest.writeString(level);
    }
}
