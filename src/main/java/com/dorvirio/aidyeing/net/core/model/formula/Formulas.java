/*
 * Represents one matched dyeing formula: its key, its group, the sample's colour in Lab, LCh and
 * RGB, the dye products with concentration, material ratio and liquor ratio, colour-difference
 * data, the mi and ci values, per-illuminant results, fastness evaluations and an overall score.
 * Parcel transport writes the fields in one fixed order that the Parcel constructor reads back.
 * Nested objects are read with their own class loaders and lists through their element CREATORs.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.List;

public class Formulas implements Parcelable {//配方对象
    public String key;//string	配方唯一标准。
    public Group group;//Group	配方组。
    public Lab lab;//lab 是	匹配样本的lab
    public Lch lch;//lch 是  匹配样本的lch
    public Rgb rgb;//rgb 是  匹配样本的rgb
    public List<Product> products;//product 是	染料列表。
    public float concentration;//float 是	克/升。
    public int mpId;//int 是  料比
    public String mpName;//string是	是 浴比。
    public List<DeInfo> deInfos;//deInfo是 De数据列表。

    public float mi;//是 匹配上的色块的mi
    public float ci;//是 匹配上的色块的ci

    public List<Double> spectrums;// Number[] spectrums	是	配方的光谱数据列表。

    public List<IlluminantResult> illuminants;// IlluminantResult	是	多个光源处理结果列表。
    public List<FormulaFastness> fastnesses;// FormulabyfastnessAgg	是	牢度综合评估对象。
    public float socre;// 是综合评分。

    /**
     * The read order must track writeToParcel line by line: key, group, lab, lch and rgb, then
     * products, then concentration, and so on; moving any single read shifts every value after it.
     */
    protected Formulas(Parcel in) {
        key = in.readString();
        group = in.readParcelable(Group.class.getClassLoader());
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        products = in.createTypedArrayList(Product.CREATOR);
        concentration = in.readFloat();
        mpId = in.readInt();
        mpName = in.readString();
        deInfos = in.createTypedArrayList(DeInfo.CREATOR);
        mi = in.readFloat();
        ci = in.readFloat();
        // This list uses the formula package's IlluminantResult, the per-light result with its own
        // Lab, LCh, RGB, DE list, mi and ci, not the paging wrapper of the same name in the parent
        // package.
        illuminants = in.createTypedArrayList(IlluminantResult.CREATOR);
        fastnesses = in.createTypedArrayList(FormulaFastness.CREATOR);
        socre = in.readFloat();
    }

    public static final Creator<Formulas> CREATOR = new Creator<Formulas>() {
        @Override
        public Formulas createFromParcel(Parcel in) {
            return new Formulas(in);
        }

        @Override
        public Formulas[] newArray(int size) {
            return new Formulas[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(group, flags);
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeTypedList(products);
        dest.writeFloat(concentration);
        dest.writeInt(mpId);
        dest.writeString(mpName);
        dest.writeTypedList(deInfos);
        dest.writeFloat(mi);
        dest.writeFloat(ci);
        dest.writeTypedList(illuminants);
        dest.writeTypedList(fastnesses);
        dest.writeFloat(socre);
    }

    @Override
    public String toString() {
        return "Formulas{" +
                "key='" + key + '\'' +
                ", group=" + group +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", products=" + products +
                ", concentration=" + concentration +
                ", mpId=" + mpId +
                ", mpName='" + mpName + '\'' +
                ", deInfos=" + deInfos +
                ", mi=" + mi +
                ", ci=" + ci +
                ", spectrums=" + spectrums +
                ", illuminants=" + illuminants +
                ", fastnesses=" + fastnesses +
                ", socre=" + socre +
                '}';
    }
}
