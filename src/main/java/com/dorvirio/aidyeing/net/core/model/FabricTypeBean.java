/*
 * Parcelable fabric type record with an isChecked flag, an id, two names, a concentration unit and
 * an isDel flag. Identity is the id alone: equals and hashCode both look only at it, so beans with
 * the same id count as duplicates in sets and maps whatever their other fields hold.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FabricTypeBean implements Parcelable {

    public boolean isChecked;
    public int id;
    public String name;
    public String nameEn;
    public String concentrationUnit;
    public boolean isDel;


    public FabricTypeBean() {
    }

    public FabricTypeBean(int id, String name, String nameEn) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
    }

    protected FabricTypeBean(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true; the read order must mirror writeToParcel.
        isChecked = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        concentrationUnit = in.readString();
        isDel = in.readByte() != 0;
    }

    public static final Creator<FabricTypeBean> CREATOR = new Creator<FabricTypeBean>() {
        @Override
        public FabricTypeBean createFromParcel(Parcel in) {
            return new FabricTypeBean(in);
        }

        @Override
        public FabricTypeBean[] newArray(int size) {
            return new FabricTypeBean[size];
        }
    };

    @Override
    public String toString() {
        return "FabricTypeInfoModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", concentrationUnit='" + concentrationUnit + '\'' +
                ", isDel=" + isDel +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(concentrationUnit);
        dest.writeByte((byte) (isDel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null.
        if (!(o instanceof FabricTypeBean)) return false;

        FabricTypeBean that = (FabricTypeBean) o;

        // Example: two beans with id 3 but names A and B are equal, and hashCode returns 3 for
        // both, so the equals/hashCode contract holds.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return id;
    }
}
