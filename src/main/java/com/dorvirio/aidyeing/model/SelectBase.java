/*
 * Parcelable selectable option with an id, a name and an English name, an int selection flag and a
 * level id. The full constructor sets all five fields. The Parcel constructor and writeToParcel
 * use one order, and Plans rebuilds its child lists through CREATOR.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectBase implements Parcelable {
    /**
     * id : 0
     * name : 名称
     * nameEn : 英文名称
     * IsSelct : 0
     * levelId : 0
     */

    public int id;
    public String name;
    public String nameEn;
    /**
     * An int rather than a boolean, 0 in the sample, so it is parceled with writeInt and readInt.
     */
    public int IsSelct;
    public int levelId;

    public SelectBase(int id, String name, String nameEn, int isSelect,int levelId) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
        // The isSelect parameter is stored in IsSelct, the field whose name matches the sample
        // key.
        this.IsSelct = isSelect;
        this.levelId = levelId;
    }

    protected SelectBase(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        IsSelct = in.readInt();
        levelId = in.readInt();
    }

    public static final Creator<SelectBase> CREATOR = new Creator<SelectBase>() {
        @Override
        public SelectBase createFromParcel(Parcel in) {
            return new SelectBase(in);
        }

        @Override
        public SelectBase[] newArray(int size) {
            return new SelectBase[size];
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
        dest.writeInt(IsSelct);
        dest.writeInt(levelId);
    }


    @Override
    public String toString() {
        return "SelectBase{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", IsSelct=" + IsSelct +
                ", levelId=" + levelId +
                '}';
    }
}
