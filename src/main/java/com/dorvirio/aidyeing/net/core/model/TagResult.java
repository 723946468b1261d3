/*
 * Pairs one page of tags with its paging data and carries both through a Parcel, tag list first
 * and Pagination second; reading and writing share that order.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TagResult implements Parcelable {
    public List<Tag> tags;//标签列表。
    public Pagination pagination;//分页进行信息。

    /**
     * Each element is rebuilt with Tag.CREATOR, then the Pagination is read with its own class
     * loader.
     */
    protected TagResult(Parcel in) {
        tags = in.createTypedArrayList(Tag.CREATOR);
        pagination = in.readParcelable(Pagination.class.getClassLoader());
    }

    public static final Creator<TagResult> CREATOR = new Creator<TagResult>() {
        @Override
        public TagResult createFromParcel(Parcel in) {
            return new TagResult(in);
        }

        @Override
        public TagResult[] newArray(int size) {
            return new TagResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tags);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public String toString() {
        return "IlluminantResult{" +
                "tags=" + tags +
                ", pagination=" + pagination +
                '}';
    }
}
