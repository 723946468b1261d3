/*
 * Holds one page of group records together with its paging data and lets the pair travel through
 * an Android Parcel. The list is written first and the paging object second, and the Parcel
 * constructor reads them back in that same order.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupResult implements Parcelable {
    public List<GroupBean> groups;//DB.Group：组
    public Pagination pagination;//Pagination：分页数据

    /**
     * Reads in the exact order writeToParcel writes: the typed list first, then the nested paging
     * object; changing the order on only one side misaligns every value read after it.
     */
    protected GroupResult(Parcel in) {
        groups = in.createTypedArrayList(GroupBean.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Creator<GroupResult> CREATOR = new Creator<GroupResult>() {
        @Override
        public GroupResult createFromParcel(Parcel in) {
            return new GroupResult(in);
        }

        @Override
        public GroupResult[] newArray(int size) {
            return new GroupResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(groups);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "GroupResult{" +
                "groups=" + groups +
                ", pagination=" + pagination +
                '}';
    }
}
