/*
 * One illuminant as the catalogue delivers it: id, local and English names and the x0, y0, z0
 * white point, plus a picker flag, made Parcelable so selection lists can move between screens.
 * The flag goes into the Parcel first, ahead of the id, and the Parcel constructor mirrors that
 * order exactly. getId and getName expose two of the fields as getters.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One illuminant of the catalogue with its white point; isChecked is the picker state only.
 */
public class IlluminantInfoModel implements Parcelable {
    public boolean isChecked;
    public int id;
    public String name;
    public String nameEn;
    /**
     * Tristimulus white point of this illuminant, the reference that a Lab conversion divides X, Y
     * and Z by.
     */
    public double x0;
    public double y0;
    public double z0;

    public IlluminantInfoModel() {
    }

    protected IlluminantInfoModel(Parcel in) {
        isChecked = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        x0 = in.readDouble();
        y0 = in.readDouble();
        z0 = in.readDouble();
    }

    public static final Creator<IlluminantInfoModel> CREATOR = new Creator<IlluminantInfoModel>() {
        @Override
        public IlluminantInfoModel createFromParcel(Parcel in) {
            return new IlluminantInfoModel(in);
        }

        @Override
        public IlluminantInfoModel[] newArray(int size) {
            return new IlluminantInfoModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeDouble(x0);
        dest.writeDouble(y0);
        dest.writeDouble(z0);
    }

    /**
     * isChecked is left out, so two entries that differ only in picker state print the same.
     */
    @Override
    public String toString() {
        return "IlluminantInfoModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", x0=" + x0 +
                ", y0=" + y0 +
                ", z0=" + z0 +
                '}';
    }
}
