/*
 * Holds a named group with an Id and a list of DyestuffsInnerModel entries, and passes through an
 * Android Parcel with that list nested inside. writeToParcel and the Parcel constructor must keep
 * the same order: Id, Name, then the list.
 */
package com.dorvirio.aidyeing.model.colorlibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DyestuffsModel implements Parcelable {

    public int Id;

    public String Name;

    public List<DyestuffsInnerModel> FuelByconcentration;

    /**
     * Leaves FuelByconcentration null until assigned.
     */
    public DyestuffsModel() {
    }

    @Override
    public String toString() {
        return "DyestuffsModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", FuelByconcentration=" + FuelByconcentration +
                '}';
    }

    protected DyestuffsModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        // createTypedArrayList reads what writeTypedList wrote, rebuilding each element with the
        // inner CREATOR; a list written as null comes back as null.
        FuelByconcentration = in.createTypedArrayList(DyestuffsInnerModel.CREATOR);
    }

    public static final Creator<DyestuffsModel> CREATOR = new Creator<DyestuffsModel>() {
        @Override
        public DyestuffsModel createFromParcel(Parcel in) {
            return new DyestuffsModel(in);
        }

        @Override
        public DyestuffsModel[] newArray(int size) {
            return new DyestuffsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(Id);
        parcel.writeString(Name);
        parcel.writeTypedList(FuelByconcentration);
    }

}
