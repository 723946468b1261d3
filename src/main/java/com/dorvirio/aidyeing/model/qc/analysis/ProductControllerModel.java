/*
 * Holds one formula record: a selection flag, a number string, an RGB value, L, a and b, a
 * reflectivity curve, an id, the creator's name, a creation date and two ints. Instances are
 * Parcelable, but the Parcel layout skips Reflectivity and refllow, so a copy rebuilt through
 * CREATOR has Reflectivity null and refllow 0. The Parcel order is not declaration order: Id is
 * written right after the flag and before No.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.qc.RgbModel;

import java.util.List;

/**
 * @desc 配方实体类
 */
public class ProductControllerModel implements Parcelable {
    public boolean isChecked;
    public String No;
    /**
     * Parcelled as a nested Parcelable and read back with RgbModel's class loader; null here comes
     * back null.
     */
    public RgbModel RGB;
    public double L, a, b;
    // Reflectivity 和 refllow 不写入 Parcel
    public List<Float> Reflectivity;
    public int Id;
    public String CreaterName;
    public String CreateDate;
    /**
     * Reset to 0 after any Parcel round trip, and not shown by toString.
     */
    public int refllow;
    public int infoCount;

    /**
     * Order flag, Id, No, RGB, L, a, b, CreaterName, CreateDate, infoCount, matching
     * writeToParcel; the flag is a byte, read back as true for any non-zero value.
     */
    protected ProductControllerModel(Parcel in) {
        isChecked = in.readByte() != 0;
        Id = in.readInt();
        No = in.readString();
        RGB = in.readParcelable(RgbModel.class.getClassLoader());
        L = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
        CreaterName = in.readString();
        CreateDate = in.readString();
        infoCount = in.readInt();
    }

    public static final Creator<ProductControllerModel> CREATOR = new Creator<ProductControllerModel>() {
        @Override
        public ProductControllerModel createFromParcel(Parcel in) {
            return new ProductControllerModel(in);
        }

        @Override
        public ProductControllerModel[] newArray(int size) {
            return new ProductControllerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor reads; Reflectivity and refllow are left
        // out.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(Id);
        dest.writeString(No);
        dest.writeParcelable(RGB, flags);
        dest.writeDouble(L);
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeString(CreaterName);
        dest.writeString(CreateDate);
        dest.writeInt(infoCount);
    }

    @Override
    public String toString() {
        // Includes Reflectivity, which is null on copies rebuilt from a Parcel.
        return "ProductControllerModel{" +
                "isChecked=" + isChecked +
                ", Id=" + Id +
                ", No='" + No + '\'' +
                ", RGB=" + RGB +
                ", L=" + L +
                ", a=" + a +
                ", b=" + b +
                ", Reflectivity=" + Reflectivity +
                ", CreaterName='" + CreaterName + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", infoCount=" + infoCount +
                '}';
    }
}
