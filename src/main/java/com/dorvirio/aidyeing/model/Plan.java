/*
 * One fabric's entry with its list of Plans children, made Parcelable so the whole tree travels in
 * one parcel. Children are written with writeTypedList and read back through Plans.CREATOR, so
 * reading must mirror writing field by field.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fastness choices of one fabric in a feasible plan: id is the fabric id, child the fastness rows.
 */
public class Plan implements Parcelable {
    public int id;
    public String name;
    public String nameEn;
    public List<Plans> child;

    public Plan() {
    }

    protected Plan(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        // A null child list round-trips as null: writeTypedList marks it, and createTypedArrayList
        // returns null for that mark.
        child = in.createTypedArrayList(Plans.CREATOR);
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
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
        dest.writeTypedList(child);
    }

    @Override
    public String toString() {
        return "Plan{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", child=" + child +
                '}';
    }
}
