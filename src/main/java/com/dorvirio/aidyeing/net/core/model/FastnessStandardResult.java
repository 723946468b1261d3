/*
 * Parcelable page of fastness standards: a list of FastnessStandardBean and a Pagination, written
 * and read in that order.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FastnessStandardResult implements Parcelable {


    public List<FastnessStandardBean> fastnessStandards;
    public Pagination pagination;

    protected FastnessStandardResult(Parcel in) {
        // Rebuilds each element through FastnessStandardBean.CREATOR; a null list written by
        // writeTypedList reads back as null, an empty one as an empty ArrayList.
        fastnessStandards = in.createTypedArrayList(FastnessStandardBean.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Creator<FastnessStandardResult> CREATOR = new Creator<FastnessStandardResult>() {
        @Override
        public FastnessStandardResult createFromParcel(Parcel in) {
            return new FastnessStandardResult(in);
        }

        @Override
        public FastnessStandardResult[] newArray(int size) {
            return new FastnessStandardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fastnessStandards);
        // pagination goes last so it lines up with the read that follows the list in the
        // constructor.
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "FastnessStandardResult{" +
                "fastnessStandards=" + fastnessStandards +
                ", pagination=" + pagination +
                '}';
    }
}
