/*
 * Holds one measured batch entry as an index, colour values in three models (Lab, Lhc, RGB) and a
 * list of per-illuminant results, and passes it between Android components as a Parcelable.
 * writeToParcel and the protected constructor form a pair: the constructor reads index, lab, lhc,
 * rgb and the IlluminantItem list in the same order they are written. A field added to one must
 * therefore be added to the other at the same position. CREATOR is what Parcel reads use to
 * rebuild instances.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BatchItem implements Parcelable {

    public int index;
    public LabModel lab;
    public LhcModel lhc;
    public RgbModel rgb;
    public String name;
    public String grade;
    public String conclusion;
    public List<IlluminantItem> mps;

    /**
     * The only constructor, so instances here come from a parcel. Each nested model is read with
     * its own class loader, and the list is rebuilt through IlluminantItem.CREATOR to match
     * writeTypedList.
     */
    protected BatchItem(Parcel in) {
        index = in.readInt();
        lab = in.readParcelable(LabModel.class.getClassLoader());
        lhc = in.readParcelable(LhcModel.class.getClassLoader());
        rgb = in.readParcelable(RgbModel.class.getClassLoader());
        mps = in.createTypedArrayList(IlluminantItem.CREATOR);
    }

    public static final Creator<BatchItem> CREATOR = new Creator<BatchItem>() {
        @Override
        public BatchItem createFromParcel(Parcel in) {
            return new BatchItem(in);
        }

        @Override
        public BatchItem[] newArray(int size) {
            return new BatchItem[size];
        }
    };

    @Override
    public String toString() {
        return "BatchItem{" +
                "index=" + index +
                ", lab=" + lab +
                ", lhc=" + lhc +
                ", rgb=" + rgb +
                ", mps=" + mps +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LabModel getLab() {
        return lab;
    }

    public void setLab(LabModel lab) {
        this.lab = lab;
    }

    public LhcModel getLhc() {
        return lhc;
    }

    public void setLhc(LhcModel lhc) {
        this.lhc = lhc;
    }

    public RgbModel getRgb() {
        return rgb;
    }

    public void setRgb(RgbModel rgb) {
        this.rgb = rgb;
    }

    public List<IlluminantItem> getMps() {
        return mps;
    }

    public void setMps(List<IlluminantItem> mps) {
        this.mps = mps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        // writeParcelable stores the class name before the data, so a null lab, lhc or rgb is read
        // back as null.
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lhc, flags);
        dest.writeParcelable(rgb, flags);
        // writeTypedList writes the size and then each element's own writeToParcel output; a null
        // list comes back as null from createTypedArrayList.
        dest.writeTypedList(mps);
    }
}
