/*
 * Groups the batches that belong to one segment, which an int index identifies. It serves as a row
 * item in a multi-type list adapter and can also cross a Parcel. Only index and the batch list are
 * written to the parcel, and the constructor reads them back in that order. On a rebuilt copy,
 * isChecked and batchChecked take the Java default of false.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ColorSegmentationInfoModel implements Parcelable, MultiItemEntity {
    /**
     * Starts at 0 until it is set. The sample in ColorSegmentationModel numbers its segments from
     * 1 to 4, and segment 3 has an empty batch list.
     */
    public int index = 0;
    public boolean isChecked;
    public boolean batchChecked; //批次选中
    public List<BatchModel> batchs;

    protected ColorSegmentationInfoModel(Parcel in) {
        index = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so batchs can be
        // null after unparceling.
        batchs = in.createTypedArrayList(BatchModel.CREATOR);
    }

    public static final Creator<ColorSegmentationInfoModel> CREATOR = new Creator<ColorSegmentationInfoModel>() {
        @Override
        public ColorSegmentationInfoModel createFromParcel(Parcel in) {
            return new ColorSegmentationInfoModel(in);
        }

        @Override
        public ColorSegmentationInfoModel[] newArray(int size) {
            return new ColorSegmentationInfoModel[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<BatchModel> getBatchs() {
        return batchs;
    }

    public void setBatchs(List<BatchModel> batchs) {
        this.batchs = batchs;
    }

    @Override
    public String toString() {
        return "ColorSegmentationInfoModel{" +
                "index=" + index +
                ", batchs=" + batchs +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeTypedList(batchs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 0, so the adapter uses one layout for all segments.
        return 0;
    }
}
