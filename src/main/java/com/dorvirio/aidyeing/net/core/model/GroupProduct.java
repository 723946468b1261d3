/*
 * Parcelable entry with its own id, a groupId and productId, the product's two names, a minC and
 * maxC pair and an isMainColor flag. GroupBean carries a list of these and rebuilds it through
 * this CREATOR.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupProduct implements Parcelable {

    public int id;
    public int groupId;
    public int productId;
    public String productName;
    public String productNameEn;
    /**
     * Stored and parcelled as plain floats; this class does not compare minC with maxC.
     */
    public float minC;
    public float maxC;
    public boolean isMainColor;

    /**
     * Reads eight fields in writeToParcel's order: three ints, two strings, two floats, then one
     * byte for isMainColor.
     */
    protected GroupProduct(Parcel in) {
        id = in.readInt();
        groupId = in.readInt();
        productId = in.readInt();
        productName = in.readString();
        productNameEn = in.readString();
        minC = in.readFloat();
        maxC = in.readFloat();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isMainColor = in.readByte() != 0;
    }

    public static final Creator<GroupProduct> CREATOR = new Creator<GroupProduct>() {
        @Override
        public GroupProduct createFromParcel(Parcel in) {
            return new GroupProduct(in);
        }

        @Override
        public GroupProduct[] newArray(int size) {
            return new GroupProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupId);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeString(productNameEn);
        dest.writeFloat(minC);
        dest.writeFloat(maxC);
        dest.writeByte((byte) (isMainColor ? 1 : 0));
    }

    @Override
    public String toString() {
        return "GroupProduct{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productNameEn='" + productNameEn + '\'' +
                ", minC=" + minC +
                ", maxC=" + maxC +
                ", isMainColor=" + isMainColor +
                '}';
    }
}
