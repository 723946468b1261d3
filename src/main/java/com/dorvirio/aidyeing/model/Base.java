/*
 * Id-and-name entries that can move between Android components as Parcelables, plus a lookup that
 * tells whether a list contains a given id. Parcel reads and writes must keep the same order: id,
 * name, nameEn.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Id and name pair (illuminant, fabric, fastness standard) with an optional English name.
 */
public class Base implements Parcelable {
    public int id;
    public String name;
    public String nameEn;

    public Base(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Base(int id, String name, String nameEn) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
    }

    protected Base(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
    }

    /**
     * True when the list holds an entry with this id.
     */
    public static boolean exists(int id, List<Base> list) {
        // A null list or null entries give false rather than an exception. The scan is linear, so
        // exists(3, [Base(1,"a"), null, Base(3,"b")]) skips the null and returns true at the third
        // entry.
        if (list != null) {
            for (Base base : list) {
                if (base != null && base.id == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Android finds this static field by name to rebuild Base objects and arrays from a parcel.
     */
    public static final Creator<Base> CREATOR = new Creator<Base>() {
        @Override
        public Base createFromParcel(Parcel in) {
            return new Base(in);
        }

        @Override
        public Base[] newArray(int size) {
            return new Base[size];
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
    }

    @Override
    public String toString() {
        return "Base{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }
}
