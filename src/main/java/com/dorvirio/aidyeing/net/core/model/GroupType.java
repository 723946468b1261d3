/*
 * Carries the Chinese and English names of a formula-group category and moves them through a
 * Parcel as two strings, written and read in the same order.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupType implements Parcelable {
    public String name;//配方组分类中文名
    public String nameEn;//配方组分类英文名

    /**
     * Reads name before nameEn because writeToParcel writes them in that order; either one comes
     * back null if it was null when written.
     */
    protected GroupType(Parcel in) {
        name = in.readString();
        nameEn = in.readString();
    }

    public static final Creator<GroupType> CREATOR = new Creator<GroupType>() {
        @Override
        public GroupType createFromParcel(Parcel in) {
            return new GroupType(in);
        }

        @Override
        public GroupType[] newArray(int size) {
            return new GroupType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nameEn);
    }

    @Override
    public String toString() {
        return "GroupType{" +
                "name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }
}
