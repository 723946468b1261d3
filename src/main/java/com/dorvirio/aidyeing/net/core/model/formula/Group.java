/*
 * A Parcelable record of a dye group: id, name and an int type. The Parcel constructor, its only
 * constructor, reads int, string, int in the order writeToParcel writes them. toString prints all
 * three fields.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The dye group a formula was built from.
 */
public class Group implements Parcelable {
    public int id;
    public String name;
    public int type;

    protected Group(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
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
        dest.writeInt(type);
    }

    @Override
    public String toString() {
        return "Group{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
