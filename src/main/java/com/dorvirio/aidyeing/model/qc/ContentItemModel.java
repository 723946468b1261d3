/*
 * Represents one content block of a menu. It holds a block count, a position, a type tag, a text,
 * a list of ColorModel items and a list of dyestuff formulas. It travels inside MenuModel's
 * Content list. The parcel carries size, Index, Type, Content and the ColorModel list in that
 * order, so Formulas stays null on a copy rebuilt through CREATOR.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.colorlibrary.DyestuffBean;

import java.util.List;

public class ContentItemModel implements Parcelable {
    /**
     * size : 1
     * Index : 0
     * Type : string
     * Content : 标准配方，不区分工作流程和产品对象，整个菜单下通用
     * Formulas : [{"Cost":0,"DyestuffList":[],"CostUnit":"元/Kg","OriginalData":"[[56,62.57,0]]","RRK":93.9,"IsColor":0,"DyestuffIds":"1006,1004","Ratios":"56,62.57","PrintingActive":0},{"Cost":0,"DyestuffList":[],"CostUnit":"元/Kg","OriginalData":"[[56,62.57,0]]","RRK":93.9,"IsColor":0,"DyestuffIds":"1006,1004","Ratios":"56,62.57","PrintingActive":0}]
     */

    public int size;//内容块个数
    public int Index;//索引
    public String Type;//内容类型
    public String Content;//箱子下面的文字内容
    public List<ColorModel> Contents;//箱子下面的内容列表
    /**
     * Each formula in the sample carries DyestuffIds and Ratios as comma-joined text, such as
     * 1006,1004 with 56,62.57.
     */
    public List<DyestuffBean> Formulas;

    protected ContentItemModel(Parcel in) {
        size = in.readInt();
        Index = in.readInt();
        Type = in.readString();
        Content = in.readString();
        // ColorModel.CREATOR rebuilds each item, and the matching writeTypedList call in
        // writeToParcel must stay in the same position.
        Contents = in.createTypedArrayList(ColorModel.CREATOR);
    }

    public static final Creator<ContentItemModel> CREATOR = new Creator<ContentItemModel>() {
        @Override
        public ContentItemModel createFromParcel(Parcel in) {
            return new ContentItemModel(in);
        }

        @Override
        public ContentItemModel[] newArray(int size) {
            return new ContentItemModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(size);
        parcel.writeInt(Index);
        parcel.writeString(Type);
        parcel.writeString(Content);
        // A null Contents list is written as a null marker and reads back as null.
        parcel.writeTypedList(Contents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints Formulas along with the parcelled fields, so on an unparceled copy it shows as
        // null.
        return "ContentItemModel{" +
                "size=" + size +
                ", Index=" + Index +
                ", Type='" + Type + '\'' +
                ", Content='" + Content + '\'' +
                ", Contents=" + Contents +
                ", Formulas=" + Formulas +
                '}';
    }
}
