/*
 * Parcelable bundle of one color in three forms: a LabModel, an RgbModel and an LhcModel, each
 * with a getter and a setter. The only constructor is protected and takes a Parcel, so other code
 * normally gets instances through CREATOR.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.qc.productcontrol.LabModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.LhcModel;

public class SpectrumToColorModel implements Parcelable {
    private LabModel lab;
    private RgbModel rgb;
    private LhcModel lhc;

    protected SpectrumToColorModel(Parcel in) {
        // Each nested object is read with its own class's loader, in lab, rgb, lhc order to match
        // writeToParcel. A null written there reads back as null.
        lab = in.readParcelable(LabModel.class.getClassLoader());
        rgb = in.readParcelable(RgbModel.class.getClassLoader());
        lhc = in.readParcelable(LhcModel.class.getClassLoader());
    }

    public static final Creator<SpectrumToColorModel> CREATOR = new Creator<SpectrumToColorModel>() {
        @Override
        public SpectrumToColorModel createFromParcel(Parcel in) {
            return new SpectrumToColorModel(in);
        }

        @Override
        public SpectrumToColorModel[] newArray(int size) {
            return new SpectrumToColorModel[size];
        }
    };

    public LabModel getLab() {
        return lab;
    }

    public void setLab(LabModel lab) {
        this.lab = lab;
    }

    public RgbModel getRgb() {
        return rgb;
    }

    public void setRgb(RgbModel rgb) {
        this.rgb = rgb;
    }

    public LhcModel getLhc() {
        return lhc;
    }

    public void setLhc(LhcModel lhc) {
        this.lhc = lhc;
    }

    @Override
    public String toString() {
        return "SpectrumToColorModel{" +
                "lab=" + lab +
                ", rgb=" + rgb +
                ", lhc=" + lhc +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay lab, rgb, lhc for the constructor to read it back.
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeParcelable(lhc, flags);
    }
}
