/*
 * Stores an int Id with two name strings and implements Parcelable so instances can be written to
 * and rebuilt from a Parcel. writeToParcel writes Id, Name and NameEn in that order, and the
 * Parcel constructor reads them back in the same order. If one order changes without the other,
 * values land in the wrong fields.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FuelModel implements Parcelable {

    public int Id;
    public String Name;
    public String NameEn;

    public FuelModel(int Id, String Name, String NameEn) {
        this.Id = Id;
        this.Name = Name;
        this.NameEn = NameEn;
    }

    protected FuelModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        NameEn = in.readString();
    }

    @Override
    public String toString() {
        return "FuelModel{" +
                "Id=" + Id + ", Name='" + Name + '\'' +
                ", NameEn='" + NameEn + '\'' +
                '}';
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances; newArray returns an array filled
     * with nulls.
     */
    public static final Creator<FuelModel> CREATOR = new Creator<FuelModel>() {
        @Override
        public FuelModel createFromParcel(Parcel in) {
            return new FuelModel(in);
        }

        @Override
        public FuelModel[] newArray(int size) {
            return new FuelModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(NameEn);
    }
}
