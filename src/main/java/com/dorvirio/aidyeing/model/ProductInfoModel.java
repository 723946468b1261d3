/*
 * Product record with a checked flag and nine data fields that can be written to and rebuilt from
 * a Parcel. The public constructor sets only isChecked, id, name and nameEn, so no and Description
 * start null, the ints start at 0 and isDel starts false. writeToParcel and the Parcel constructor
 * handle all ten fields in the same order. The two booleans are stored as single bytes, 1 for true
 * and 0 for false.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductInfoModel implements Parcelable {

    /**
     * Goes into the parcel but is left out of toString, so logged output does not show it.
     */
    public boolean isChecked;

    public int id;
    public String name;
    public String nameEn;
    public String no;
    public String Description;
    public int category;
    public int type;
    public int status;
    public boolean isDel;

    public ProductInfoModel(boolean isChecked, int id, String name, String nameEn) {
        this.isChecked = isChecked;
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
    }

    protected ProductInfoModel(Parcel in) {
        // Any nonzero byte is read as true, which matches the 1 that writeToParcel writes.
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

    @Override
    public String toString() {
        return "ProductInfoModel{" +
                "id=" + id +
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

    /**
     * Static CREATOR that Parcelable requires; createFromParcel calls the protected Parcel
     * constructor.
     */
    public static final Creator<ProductInfoModel> CREATOR = new Creator<ProductInfoModel>() {
        @Override
        public ProductInfoModel createFromParcel(Parcel in) {
            return new ProductInfoModel(in);
        }

        @Override
        public ProductInfoModel[] newArray(int size) {
            return new ProductInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor exactly, because the
        // Parcel stores values by position, not by name.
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
}
