/*
 * Parcelable fastness level with an id, two names and a float value; the Parcel constructor reads
 * id, name, nameEn and value in the order writeToParcel writes them.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FastnessLevelType implements Parcelable {

    public int id;
    public String name;
    public String nameEn;
    /**
     * Written and read with writeFloat and readFloat, so it keeps float precision across a parcel.
     */
    public float value;

    /**
     * Sets only the name; id is 0, nameEn null and value 0.0 until assigned.
     */
    public FastnessLevelType(String name) {
        this.name = name;
    }

    /**
     * Empty constructor; every field stays at its Java default.
     */
    public FastnessLevelType() {
    }

    protected FastnessLevelType(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        value = in.readFloat();
    }

    public static final Creator<FastnessLevelType> CREATOR = new Creator<FastnessLevelType>() {
        @Override
        public FastnessLevelType createFromParcel(Parcel in) {
            return new FastnessLevelType(in);
        }

        @Override
        public FastnessLevelType[] newArray(int size) {
            return new FastnessLevelType[size];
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
        dest.writeFloat(value);
    }

    @Override
    public String toString() {
        return "FastnessLevelType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", value=" + value +
                '}';
    }
}
