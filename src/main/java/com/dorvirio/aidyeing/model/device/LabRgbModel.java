package com.dorvirio.aidyeing.model.device;

import android.os.Parcel;

/**
 * A colour worked out on the device side from a spectrum (LabRgbUtil.xyz2LabRgb).
 */
public class LabRgbModel extends LabRgb {

    public LabRgbModel() {
    }

    protected LabRgbModel(Parcel in) {
        super(in);
    }

    public static final Creator<LabRgbModel> CREATOR = new Creator<LabRgbModel>() {
        @Override
        public LabRgbModel createFromParcel(Parcel in) {
            return new LabRgbModel(in);
        }

        @Override
        public LabRgbModel[] newArray(int size) {
            return new LabRgbModel[size];
        }
    };
}
