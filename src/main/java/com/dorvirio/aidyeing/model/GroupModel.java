/*
 * Parcelable record for one group entry. It holds a title, an ft name with an English variant,
 * type and ft id, unit, concentration range, fuel products, creator and creation time, plus an
 * isChecked flag. The Parcel constructor and writeToParcel use the same field order, and a field
 * added to one must go in the same place in the other. Only the protected Parcel constructor is
 * declared, so Java supplies no no-argument constructor.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.ProductBean;

import java.util.List;

public class GroupModel implements Parcelable {

    /**
     * isChecked : false
     * Id : 5
     * Title : 玫红/Light Red
     * FtName : 分散
     * Type : 1
     * FtID : 1
     * FtNameEn : EN
     * Unit : %
     * Minconcentration : 0.01
     * Maxconcentration : 8
     * Fuel : []
     * CreateName : 创建人
     * CreateDate : 2019-07-30 13:09:13
     */
    public boolean isChecked;
    public int Id;
    public String Title;
    public String FtName;
    public int Type;
    public int FtID;
    public String FtNameEn;
    public String Unit;
    /**
     * In the sample the range is 0.01 to 8 with unit %. This class does not check that the minimum
     * stays below the maximum.
     */
    public double Minconcentration;
    public double Maxconcentration;
    public List<ProductBean> Fuel;
    public String CreateName;
    public String CreateDate;


    protected GroupModel(Parcel in) {
        // isChecked is parceled too, so a selection survives being passed to another component.
        isChecked = in.readByte() != 0;
        Id = in.readInt();
        Title = in.readString();
        FtName = in.readString();
        Type = in.readInt();
        FtID = in.readInt();
        FtNameEn = in.readString();
        Unit = in.readString();
        Minconcentration = in.readDouble();
        Maxconcentration = in.readDouble();
        // ProductBean.CREATOR rebuilds the list, and a null Fuel reads back as null.
        Fuel = in.createTypedArrayList(ProductBean.CREATOR);
        CreateName = in.readString();
        CreateDate = in.readString();
    }

    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel in) {
            return new GroupModel(in);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(FtName);
        dest.writeInt(Type);
        dest.writeInt(FtID);
        dest.writeString(FtNameEn);
        dest.writeString(Unit);
        dest.writeDouble(Minconcentration);
        dest.writeDouble(Maxconcentration);
        dest.writeTypedList(Fuel);
        dest.writeString(CreateName);
        // CreateDate is written last, matching the read order in the Parcel constructor.
        dest.writeString(CreateDate);
    }

    @Override
    public String toString() {
        return "GroupModel{" +
                "isChecked=" + isChecked +
                ", Id=" + Id +
                ", Title='" + Title + '\'' +
                ", FtName='" + FtName + '\'' +
                ", Type=" + Type +
                ", FtID=" + FtID +
                ", FtNameEn='" + FtNameEn + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Minconcentration=" + Minconcentration +
                ", Maxconcentration=" + Maxconcentration +
                ", Fuel=" + Fuel +
                ", CreateName='" + CreateName + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                '}';
    }
}
