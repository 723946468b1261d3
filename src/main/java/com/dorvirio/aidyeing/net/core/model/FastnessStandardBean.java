/*
 * Parcelable fastness standard with a position, id, two names and an isChecked flag; writeToParcel
 * and the Parcel constructor keep the same five-field order, position first.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FastnessStandardBean implements Parcelable {

    public int position;
    public int id;
    public String name;
    public String nameEn;
    public boolean isChecked;


    /**
     * Only declared constructor, so there is no no-argument one; CREATOR uses it, and
     * FastnessStandardResult reaches it through createTypedArrayList.
     */
    protected FastnessStandardBean(Parcel in) {
        position = in.readInt();
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        // isChecked comes back true for any non-zero byte; writeToParcel writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<FastnessStandardBean> CREATOR = new Creator<FastnessStandardBean>() {
        @Override
        public FastnessStandardBean createFromParcel(Parcel in) {
            return new FastnessStandardBean(in);
        }

        @Override
        public FastnessStandardBean[] newArray(int size) {
            return new FastnessStandardBean[size];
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
        return "FastnessStandardBean{" +
                "position=" + position +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
