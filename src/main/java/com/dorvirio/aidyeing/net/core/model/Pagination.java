/*
 * Describes the paging state of a list response with four integers: page size, current page index,
 * total item count and total page count. They pass through a Parcel as four ints in a fixed order
 * that the constructor and writeToParcel share.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Pagination implements Parcelable {
    public int pageSize;//每页大小。
    public int pageIndex;//当前页面索引。
    public int totalCount;//总数量
    public int totalPage;//总页数。

    /**
     * The four reads mirror the four writes below one to one; a new field has to be added at the
     * same position on both sides, for example after totalPage in each.
     */
    protected Pagination(Parcel in) {
        pageSize = in.readInt();
        pageIndex = in.readInt();
        totalCount = in.readInt();
        totalPage = in.readInt();
    }

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(pageIndex);
        dest.writeInt(totalCount);
        dest.writeInt(totalPage);
    }

    @Override
    public String toString() {
        return "Pagination{" +
                "PageSize=" + pageSize +
                ", PageIndex=" + pageIndex +
                ", TotalCount=" + totalCount +
                ", TotalPage=" + totalPage +
                '}';
    }
}
