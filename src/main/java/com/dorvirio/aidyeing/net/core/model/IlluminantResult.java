/*
 * Wraps one page of illuminant records with its paging data for Parcel transport; the list is
 * written first and the Pagination second, and the Parcel constructor reads them back in that same
 * order. A class with the same simple name in the formula package holds per-light match results
 * instead, so the import decides which one a caller gets.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IlluminantResult implements Parcelable {
    public List<IlluminantInfoModel> illuminants;//光源对象列表。
    public Pagination pagination;//分页进行信息。

    /**
     * Each list element is rebuilt by IlluminantInfoModel.CREATOR, and the Pagination is read with
     * its own class loader so the nested object can be instantiated.
     */
    protected IlluminantResult(Parcel in) {
        illuminants = in.createTypedArrayList(IlluminantInfoModel.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(illuminants);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "IlluminantResult{" +
                "illuminants=" + illuminants +
                ", pagination=" + pagination +
                '}';
    }
}
