/*
 * Parcelable page of fabric types: a list of FabricTypeBean plus a Pagination object. The list is
 * written with writeTypedList and rebuilt through FabricTypeBean.CREATOR, then pagination follows,
 * in that order on both sides.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FabricTypeResult implements Parcelable {

    public List<FabricTypeBean> fabricTypes;
    public Pagination pagination;

    /**
     * This is the only declared constructor, so Java provides no no-argument one; a list written
     * as null comes back null from createTypedArrayList.
     */
    protected FabricTypeResult(Parcel in) {
        fabricTypes = in.createTypedArrayList(FabricTypeBean.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Creator<FabricTypeResult> CREATOR = new Creator<FabricTypeResult>() {
        @Override
        public FabricTypeResult createFromParcel(Parcel in) {
            return new FabricTypeResult(in);
        }

        @Override
        public FabricTypeResult[] newArray(int size) {
            return new FabricTypeResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fabricTypes);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "FabricTypeResult{" +
                "FabricTypes=" + fabricTypes +
                ", Pagination=" + pagination +
                '}';
    }
}
