/*
 * Carries one standard's colour-matching result: its group id, name, type and formula list, the
 * colour differences against it, fastness data, per-substrate CMC results, colour coordinates and
 * a grade. It is passed between Android components as a Parcelable, and writeToParcel and the
 * Parcel constructor walk the same fixed sequence of fields. Only that subset crosses the parcel,
 * so the fields left out of it arrive at their defaults on the receiving side.
 */
package com.dorvirio.aidyeing.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.qc.productcontrol.LabModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.LhcModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel;
import com.dorvirio.aidyeing.net.core.model.formula.Product;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;

import java.util.List;

public class ComputationModel implements Parcelable {

    //当前标样id
    public int productGroupId;

    //当前标样名称
    public String productGroupName;

    //当前标样所有配方列表
    public List<Product> products;

    //标样类型
    public String productType;

    //计算数据 start
    //CIEDE2000色差
    public double dE;
    //明度差
    public double dL;
    //红绿差
    public double da;
    //黄蓝差
    public double db;
    //色相角差
    public double dH;
    //彩度差
    public double dC;
    //CMCDE2:1色差
    public double cmc21dE;
    //CMCDE1:1色差
    public double cmc11dE;
    //牢度数据
    public List<FastnessInfoModel> fastnessInfo;
    //计算数据 end

    public List<Float> dMs;

    //cmccon2param
    public List<CMCCON02Model> cmccon02s;

    public int productGroupType;

    //生成id
    public String key;

    //----------------------手动创建使用
    public int sort;

    public String tag;

    //标样数据 start
    //lab
    public Lab lab;
    //lch
    public Lch lch;
    //rgb
    public RgbModel rgb;

    /**
     * Per-substrate colour data with the same difference fields as the summary values above;
     * writeToParcel does not write it, so it exists only in the object that filled it.
     */
    public List<MpModel> mps;

    //标样数据 end

    //等级id
    public int epLevelId;
    //等级
    public String epLevel;
    //等级英文
    public String epLevelEn;

    @Override
    public String toString() {
        return "ComputationModel{" +
                "productGroupId=" + productGroupId +
                ", productGroupName='" + productGroupName + '\'' +
                ", products=" + products +
                ", productType='" + productType + '\'' +
                ", dE=" + dE +
                ", dL=" + dL +
                ", da=" + da +
                ", db=" + db +
                ", dH=" + dH +
                ", dC=" + dC +
                ", cmc21dE=" + cmc21dE +
                ", cmc11dE=" + cmc11dE +
                ", fastnessInfo=" + fastnessInfo +
                ", dMs=" + dMs +
                ", cmccon02s=" + cmccon02s +
                ", sort=" + sort +
                ", tag='" + tag + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", mps=" + mps +
                ", key='" + key + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default, so lists such as products, cmccon02s and mps stay
     * null until they are assigned.
     */
    public ComputationModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: ids and names, the eight
     * difference doubles, the CMC list, sort, tag, the three colour objects, then key. Products,
     * fastnessInfo, dMs, mps, productGroupType and the grade fields are not read and keep their
     * defaults.
     */
    protected ComputationModel(Parcel in) {
        productGroupId = in.readInt();
        productGroupName = in.readString();
        productType = in.readString();
        dE = in.readDouble();
        dL = in.readDouble();
        da = in.readDouble();
        db = in.readDouble();
        dH = in.readDouble();
        dC = in.readDouble();
        cmc21dE = in.readDouble();
        cmc11dE = in.readDouble();
        // createTypedArrayList rebuilds each element through CMCCON02Model.CREATOR; a null list
        // written by writeTypedList comes back as null rather than as an empty list.
        cmccon02s = in.createTypedArrayList(CMCCON02Model.CREATOR);

        sort = in.readInt();
        tag = in.readString();
        // A null colour object written by writeParcelable reads back as null here, so the receiver
        // must allow for missing lab, lch or rgb.
        lab = in.readParcelable(LabModel.class.getClassLoader());
        lch = in.readParcelable(LhcModel.class.getClassLoader());
        rgb = in.readParcelable(RgbModel.class.getClassLoader());
        key = in.readString();
    }

    public static final Creator<ComputationModel> CREATOR = new Creator<ComputationModel>() {
        @Override
        public ComputationModel createFromParcel(Parcel in) {
            return new ComputationModel(in);
        }

        @Override
        public ComputationModel[] newArray(int size) {
            return new ComputationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productGroupId);
        dest.writeString(productGroupName);
        dest.writeString(productType);
        dest.writeDouble(dE);
        dest.writeDouble(dL);
        dest.writeDouble(da);
        dest.writeDouble(db);
        dest.writeDouble(dH);
        dest.writeDouble(dC);
        dest.writeDouble(cmc21dE);
        dest.writeDouble(cmc11dE);
        // writeTypedList writes a count and then each element's own writeToParcel output, so
        // CMCCON02Model's field order is part of this parcel's layout too.
        dest.writeTypedList(cmccon02s);
        dest.writeInt(sort);
        dest.writeString(tag);
        // flags are passed through so that the nested colour objects are written in the same write
        // context as this object.
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeString(key);
    }
}
