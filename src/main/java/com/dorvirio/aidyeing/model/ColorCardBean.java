/*
 * Holds one color sample and can be passed between Android components as a Parcelable. A sample
 * has an identifier, an illuminant name, L*a*b* values, RGB components, a spectrum array and the
 * int refllow. Instances are filled from a Lab/Rgb pair, from a CalcSpectrumResult, or from a
 * stored ColorsBean through bean2bean. Fields the source lacks stay at 0, false or null.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back purely by position.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;
import com.dorvirio.aidyeing.utils.SpectrumUtil;

public class ColorCardBean implements Parcelable {
    public boolean isChecked; //是否选中
    public String no;
    public String illuminantName;

    public double l;
    public double a;
    public double b;

    public int red;
    public int green;
    public int blue;

    /**
     * Null until set. It is parceled with writeDoubleArray and createDoubleArray, which carry the
     * length, so a null array reads back as null.
     */
    public double[] spectrums;

    public int refllow;

    public ColorCardBean() {
    }

    protected ColorCardBean(Parcel in) {
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
        no = in.readString();
        illuminantName = in.readString();
        l = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
        red = in.readInt();
        green = in.readInt();
        blue = in.readInt();
        spectrums = in.createDoubleArray();
        refllow = in.readInt();
    }

    public static final Creator<ColorCardBean> CREATOR = new Creator<ColorCardBean>() {
        @Override
        public ColorCardBean createFromParcel(Parcel in) {
            return new ColorCardBean(in);
        }

        @Override
        public ColorCardBean[] newArray(int size) {
            return new ColorCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(no);
        dest.writeString(illuminantName);
        dest.writeDouble(l);
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeInt(red);
        dest.writeInt(green);
        dest.writeInt(blue);
        dest.writeDoubleArray(spectrums);
        dest.writeInt(refllow);
    }

    /**
     * Either argument may be null, and the matching fields then stay 0. For example, a null rgb
     * with Lab (50, 10, -5) gives l=50, a=10, b=-5 and red=green=blue=0.
     */
    public ColorCardBean(Lab lab, Rgb rgb){
        if (lab != null) {
            l = lab.l;
            a = lab.a;
            b = lab.b;
        }

        if(rgb != null){
            red = rgb.r;
            green = rgb.g;
            blue = rgb.b;
        }
    }

    /**
     * If the result, or its lab or rgb, is null, those fields stay 0. This constructor never sets
     * no, illuminantName or spectrums, so they stay null.
     */
    public ColorCardBean(CalcSpectrumResult spectrumResult){
        if (spectrumResult != null) {
            if(spectrumResult.lab != null) {
                l = spectrumResult.lab.l;
                a = spectrumResult.lab.a;
                b = spectrumResult.lab.b;
            }

            if(spectrumResult.rgb != null) {
                red = spectrumResult.rgb.r;
                green = spectrumResult.rgb.g;
                blue = spectrumResult.rgb.b;
            }
        }

    }

    /**
     * 颜色实体转通用实体类
     *
     * @param bean        颜色实体
     * @param lightSource 光源
     */
    public static ColorCardBean bean2bean(ColorsBean bean, String lightSource) {
        ColorCardBean cardBean = new ColorCardBean();
        // A null source yields an empty bean rather than null, so callers can read its fields
        // without a null check.
        if (bean == null) return cardBean;

        cardBean.spectrums = SpectrumUtil.get31Spectrum(bean.spectrum);
        cardBean.no = bean.colors_no;
        cardBean.l = bean.colors_l;
        cardBean.a = bean.colors_a;
        cardBean.b = bean.colors_b;
        // The illuminant comes from the caller, not from the stored bean.
        cardBean.illuminantName = lightSource;
        cardBean.red = bean.red;
        cardBean.green = bean.green;
        cardBean.blue = bean.blue;
        // isChecked and refllow are not copied, so they stay false and 0.
        return cardBean;
    }

}
