/*
 * Parcelable list row with position, id, name, English name and checked state. The public
 * constructor sets only name, position and checked state, so id stays 0 and nameEn stays null. All
 * five fields are parceled in the same order by writeToParcel and the Parcel constructor.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ListItemBean implements Parcelable {
    public int position;
    public int id;
    public String name;
    public String nameEn;
    public boolean isChecked;

    public ListItemBean(String name, int position, boolean isChecked) {
        this.name = name;
        this.position = position;
        this.isChecked = isChecked;
    }

    protected ListItemBean(Parcel in) {
        position = in.readInt();
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        // Any nonzero byte reads back as checked, matching the 1 or 0 that writeToParcel stores.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ListItemBean> CREATOR = new Creator<ListItemBean>() {
        @Override
        public ListItemBean createFromParcel(Parcel in) {
            return new ListItemBean(in);
        }

        @Override
        public ListItemBean[] newArray(int size) {
            return new ListItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public String toString() {
        return "ListItemBean{" +
                "position=" + position +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
