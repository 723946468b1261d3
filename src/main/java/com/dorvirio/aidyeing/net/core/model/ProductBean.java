/*
 * Represents one product entry with its id, Chinese and English names, code, description,
 * category, type, status and deleted flag, plus index and isChecked. It can be built directly from
 * the selection flag, id and names, or rebuilt from a Parcel. Both parceling methods handle all
 * eleven fields in one shared order, and each boolean is stored as a single byte.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBean implements Parcelable {
    public int index;
    public boolean isChecked;//是否选中
    public int id;                   //  int 否 M 主键
    public String name;               // string 否 M 名称
    public String nameEn;             // string 否 M 英文名称

    public String no;
    public String Description;

    public int category;
    public int type;
    public int status;
    public boolean isDel;

    /**
     * Sets only the selection flag, id and both names; index, category, type and status stay 0, no
     * and Description stay null, and isDel stays false until assigned.
     */
    public ProductBean(boolean isChecked, int id, String name, String nameEn) {
        this.isChecked = isChecked;
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
    }

    /**
     * Each boolean is rebuilt from a byte, so any nonzero value reads as true; writeToParcel
     * writes 1 for true and 0 for false.
     */
    protected ProductBean(Parcel in) {
        index = in.readInt();
        isChecked = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        no = in.readString();
        Description = in.readString();
        category = in.readInt();
        type = in.readInt();
        status = in.readInt();
        isDel = in.readByte() != 0;
    }

    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here, from index through isDel, must match the read order in the Parcel
     * constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(no);
        dest.writeString(Description);
        dest.writeInt(category);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeByte((byte) (isDel ? 1 : 0));
    }

    @Override
    public String toString() {
        return "ProductInfoModel{" +
                "index=" + index +
                ", isChecked=" + isChecked +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", no='" + no + '\'' +
                ", Description='" + Description + '\'' +
                ", category=" + category +
                ", type=" + type +
                ", status=" + status +
                ", isDel=" + isDel +
                '}';
    }
}
