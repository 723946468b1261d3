/*
 * Parcelable group record: names, a GroupFabricType, a group type id and GroupType object, a minC
 * and maxC pair, a description, a sort value and a list of GroupProduct entries. writeToParcel and
 * the Parcel constructor handle twelve fields in one order, nesting the fabric type and group type
 * as parcelables and the products as a typed list.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupBean  implements Parcelable {

    public boolean isChecked;

    public int id;
    public String name;
    public String nameEn;
    public GroupFabricType fabricType;
    /**
     * Kept alongside groupType; both are parcelled, groupTypeId as an int just before the nested
     * groupType object.
     */
    public int groupTypeId;
    public GroupType groupType;
    public float minC;
    public float maxC;
    public String description;
    public List<GroupProduct> groupToProduct;
    public int sort;

    /**
     * Only declared constructor, so there is no no-argument one. Each read must match the write at
     * the same position; minC is read before maxC on both sides, so swapping one pair of calls
     * would swap the two values.
     */
    protected GroupBean(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.id = in.readInt();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.fabricType = in.readParcelable(GroupFabricType.class.getClassLoader());
        this.groupTypeId = in.readInt();
        this.groupType = in.readParcelable(GroupType.class.getClassLoader());
        this.minC = in.readFloat();
        this.maxC = in.readFloat();
        this.description = in.readString();
        // Products are rebuilt with GroupProduct.CREATOR; a null list reads back as null.
        this.groupToProduct = in.createTypedArrayList(GroupProduct.CREATOR);
        this.sort = in.readInt();
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeParcelable(fabricType, flags);
        dest.writeInt(groupTypeId);
        dest.writeParcelable(groupType, flags);
        dest.writeFloat(minC);
        dest.writeFloat(maxC);
        dest.writeString(description);
        dest.writeTypedList(groupToProduct);
        dest.writeInt(sort);
    }

    @Override
    public String toString() {
        return "GroupBean{" +
                "isChecked=" + isChecked +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", fabricType=" + fabricType +
                ", groupTypeId=" + groupTypeId +
                ", groupType=" + groupType +
                ", minC=" + minC +
                ", maxC=" + maxC +
                ", description='" + description + '\'' +
                ", groupToProduct=" + groupToProduct +
                ", sort=" + sort +
                '}';
    }
}
