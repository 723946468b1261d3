/*
 * Holds the result of evaluating a matched sample under one light source: the light's id and name,
 * the sample's colour in Lab, LCh and RGB under that light, a list of colour-difference entries,
 * and the formula's mi and ci values. Formulas carries a list of these through a Parcel, with
 * reads and writes in one shared order.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.List;

public class IlluminantResult implements Parcelable {

    public int id;  //否  是	光源id。
    public String name;// 是	是	光源名称。
    public Lab lab;// 是	是	匹配样本光源的lab值
    public Lch lch;// 是	是	匹配样本光源的lch值。
    public Rgb rgb;// 是	是	匹配样本光源的rgb值。
    public List<DeInfo> deInfos;//是 De数据列表。
    public float mi;// 是	是	配方的mi值。
    public float ci;// 是	是	配方的ci值。

    /**
     * Reads id, name, the three colour objects, the DE list, then mi and ci, matching
     * writeToParcel exactly. Each colour object is read with its own class loader, and one written
     * as null by writeParcelable reads back as null.
     */
    protected IlluminantResult(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        deInfos = in.createTypedArrayList(DeInfo.CREATOR);
        mi = in.readFloat();
        ci = in.readFloat();
    }

    public static final Creator<IlluminantResult> CREATOR = new Creator<IlluminantResult>() {
        @Override
        public IlluminantResult createFromParcel(Parcel in) {
            return new IlluminantResult(in);
        }

        @Override
        public IlluminantResult[] newArray(int size) {
            return new IlluminantResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mi and ci go last as raw floats, so a new field appended after ci on both sides leaves the
     * position of every existing field unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeTypedList(deInfos);
        dest.writeFloat(mi);
        dest.writeFloat(ci);
    }

    @Override
    public String toString() {
        return "IlluminantResult{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", deInfos=" + deInfos +
                ", mi=" + mi +
                ", ci=" + ci +
                '}';
    }
}
