/*
 * Holds one Fuel entry with its concentration text and an isGoneDel flag, and can be written to
 * and rebuilt from an Android Parcel. DyestuffsModel uses its CREATOR to read back whole lists of
 * these entries.
 */
package com.dorvirio.aidyeing.model.colorlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class DyestuffsInnerModel implements Parcelable {
    public String Fuel;

    public String concentration;

    public boolean isGoneDel;

    public DyestuffsInnerModel() {

    }

    /**
     * Fields are read in the order writeToParcel writes them, Fuel, concentration, then the flag
     * as one byte; changing either order alone shifts every later field.
     */
    protected DyestuffsInnerModel(Parcel in) {
        Fuel = in.readString();
        concentration = in.readString();
        isGoneDel = in.readByte() != 0;
    }

    public static final Creator<DyestuffsInnerModel> CREATOR = new Creator<DyestuffsInnerModel>() {
        @Override
        public DyestuffsInnerModel createFromParcel(Parcel in) {
            return new DyestuffsInnerModel(in);
        }

        @Override
        public DyestuffsInnerModel[] newArray(int size) {
            return new DyestuffsInnerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Fuel);
        parcel.writeString(concentration);
        parcel.writeByte((byte) (isGoneDel ? 1 : 0));
    }

    @Override
    public String toString() {
        return "DyestuffsInnerModel{" +
                ", Fuel='" + Fuel + '\'' +
                ", concentration='" + concentration + '\'' +
                ", isGoneDel=" + isGoneDel +
                '}';
    }
}
