/*
 * A restriction tag with id, local and English names and a picker flag, passed as a Parcelable.
 * Its only constructor reads id, name, nameEn and then the flag byte, matching writeToParcel.
 * Reordering only one side would shift every later field.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dye restriction tag (e.g. an eco standard); isChecked is the picker state only.
 */
public class Tag implements Parcelable {
    public int id;
    public String name;
    public String nameEn;
    public boolean isChecked;

    protected Tag(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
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
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * isChecked is left out of the text, so the output describes the tag, not its selection.
     */
    @Override
    public String toString() {
        return "Tag{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }
}
