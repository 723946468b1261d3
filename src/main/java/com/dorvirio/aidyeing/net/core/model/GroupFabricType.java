/*
 * Parcelable fabric type nested inside GroupBean, holding an id, local and English names and a
 * concentration unit. The Parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupFabricType implements Parcelable {

    public int id;
    public String name;
    public String nameEn;
    public String concentrationUnit;

    /**
     * Only declared constructor, with no no-argument one beside it; GroupBean obtains its instance
     * through readParcelable with this class's class loader, which leads here via CREATOR. id
     * travels as an int and the three strings may be null.
     */
    protected GroupFabricType(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        concentrationUnit = in.readString();
    }

    public static final Creator<GroupFabricType> CREATOR = new Creator<GroupFabricType>() {
        @Override
        public GroupFabricType createFromParcel(Parcel in) {
            return new GroupFabricType(in);
        }

        @Override
        public GroupFabricType[] newArray(int size) {
            return new GroupFabricType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(concentrationUnit);
    }

    @Override
    public String toString() {
        return "GroupFabricType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", concentrationUnit='" + concentrationUnit + '\'' +
                '}';
    }


}
