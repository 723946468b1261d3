/*
 * Holds one indexed entry with a text value, a hint and a checked flag, and can pass through an
 * Android Parcel. writeToParcel writes index, value, the checked byte and hint, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.dorvirio.aidyeing.model.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Point31ItemBean implements Parcelable {

    public int index;

    public String value;

    public boolean isChecked;

    public String hint;

    /**
     * Leaves value null and isChecked false.
     */
    public Point31ItemBean(int index, String hint) {
        this.index = index;
        this.hint = hint;
    }

    public Point31ItemBean(int index, String value, String hint) {
        this.index = index;
        this.value = value;
        this.hint = hint;
    }

    protected Point31ItemBean(Parcel in) {
        index = in.readInt();
        value = in.readString();
        // The boolean travels as one byte; any non-zero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isChecked = in.readByte() != 0;
        hint = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism uses to rebuild single instances and to
     * size arrays of them.
     */
    public static final Creator<Point31ItemBean> CREATOR = new Creator<Point31ItemBean>() {
        @Override
        public Point31ItemBean createFromParcel(Parcel in) {
            return new Point31ItemBean(in);
        }

        @Override
        public Point31ItemBean[] newArray(int size) {
            return new Point31ItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(value);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(hint);
    }

    @Override
    public String toString() {
        return "Point31ItemBean{" +
                "index=" + index +
                ", value='" + value + '\'' +
                ", isChecked=" + isChecked +
                ", hint='" + hint + '\'' +
                '}';
    }
}
