/*
 * Carries one batch entry as a combined LabRgb colour, a display name and an array of reflectivity
 * values, and makes it Parcelable for passing between Android components. The parcel constructor
 * reads index, labRgbModel, name and reflectivity in the same order writeToParcel writes them. The
 * public no-argument constructor lets callers fill the public fields directly.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.model.device.LabRgb;

import java.util.Arrays;

public class BatchItemBean implements Parcelable {
    public int index;
    public LabRgb labRgbModel;
    public String name;
    public float[] reflectivity;

    protected BatchItemBean(Parcel in) {
        index = in.readInt();
        labRgbModel = in.readParcelable(LabRgb.class.getClassLoader());
        name = in.readString();
        reflectivity = in.createFloatArray();
    }

    public static final Creator<BatchItemBean> CREATOR = new Creator<BatchItemBean>() {
        @Override
        public BatchItemBean createFromParcel(Parcel in) {
            return new BatchItemBean(in);
        }

        @Override
        public BatchItemBean[] newArray(int size) {
            return new BatchItemBean[size];
        }
    };

    @Override
    public String toString() {
        return "BatchItemBean{" +
                "index=" + index +
                ", labRgbModel=" + labRgbModel +
                ", name='" + name + '\'' +
                ", reflectivity=" + Arrays.toString(reflectivity) +
                '}';
    }

    public BatchItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeParcelable(labRgbModel, flags);
        dest.writeString(name);
        // writeFloatArray stores the length before the values, so createFloatArray returns an
        // array of the same length, or null when reflectivity was null.
        dest.writeFloatArray(reflectivity);
    }
}
