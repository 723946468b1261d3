/*
 * Bundles Lab, LHC and RGB colour values with a list of batch items so the whole set can pass
 * between Android components as a Parcelable. The parcel constructor reads lab, lhc, rgb and then
 * the list in exactly the order writeToParcel writes them, so the two methods must change together
 * or values land in the wrong fields.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductControlModel implements Parcelable {

    public LabModel lab;
    public LhcModel lhc;
    public RgbModel rgb;
    public List<BatchItem> batchItems;

    /**
     * This is the only declared constructor, so Java supplies no default one; outside the package
     * and its subclasses, instances come from CREATOR.
     */
    protected ProductControlModel(Parcel in) {
        lab = in.readParcelable(LabModel.class.getClassLoader());
        lhc = in.readParcelable(LhcModel.class.getClassLoader());
        rgb = in.readParcelable(RgbModel.class.getClassLoader());
        // Counterpart of writeTypedList: each element is rebuilt through BatchItem.CREATOR, and a
        // list written as null reads back as null.
        batchItems = in.createTypedArrayList(BatchItem.CREATOR);
    }

    public static final Creator<ProductControlModel> CREATOR = new Creator<ProductControlModel>() {
        @Override
        public ProductControlModel createFromParcel(Parcel in) {
            return new ProductControlModel(in);
        }

        @Override
        public ProductControlModel[] newArray(int size) {
            return new ProductControlModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lhc, flags);
        dest.writeParcelable(rgb, flags);
        dest.writeTypedList(batchItems);
    }

    @Override
    public String toString() {
        return "ProductControlModel{" +
                "lab=" + lab +
                ", lhc=" + lhc +
                ", rgb=" + rgb +
                ", batchItems=" + batchItems +
                '}';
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

    public List<BatchItem> getBatchItems() {
        return batchItems;
    }

    public void setBatchItems(List<BatchItem> batchItems) {
        this.batchItems = batchItems;
    }
}
