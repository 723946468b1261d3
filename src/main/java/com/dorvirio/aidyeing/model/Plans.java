/*
 * Parcelable node of a feasibility plan. It holds an id, an index, a name and an English name, a
 * level id and a list of SelectBase children. writeToParcel and the Parcel constructor handle the
 * six fields in declaration order. The children travel through SelectBase.CREATOR, so a change to
 * SelectBase's parcel layout also affects reading Plans.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Plans implements Parcelable {

    /**
     * 可行度计划
     * id : 0
     * Index : 0
     * name : 名称
     * nameEn : 英文名称
     * child : [{}]
     * levelId : 0
     */
    public int id;
    public int Index;
    public String name;
    public String nameEn;
    /**
     * Each child is one selectable option under this plan.
     */
    public List<SelectBase> child;
    public int levelId;

    public Plans() {
    }

    protected Plans(Parcel in) {
        id = in.readInt();
        Index = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        // A null child list is written as a marker and reads back as null, not as an empty list.
        child = in.createTypedArrayList(SelectBase.CREATOR);
        levelId = in.readInt();
    }

    public static final Creator<Plans> CREATOR = new Creator<Plans>() {
        @Override
        public Plans createFromParcel(Parcel in) {
            return new Plans(in);
        }

        @Override
        public Plans[] newArray(int size) {
            return new Plans[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(Index);
        dest.writeString(name);
        dest.writeString(nameEn);
        // The child list must stay between nameEn and levelId, in the same slot the Parcel
        // constructor reads it.
        dest.writeTypedList(child);
        dest.writeInt(levelId);
    }

    @Override
    public String toString() {
        return "Plans{" +
                "id=" + id +
                ", Index=" + Index +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", child=" + child +
                ", levelId=" + levelId +
                '}';
    }
}
