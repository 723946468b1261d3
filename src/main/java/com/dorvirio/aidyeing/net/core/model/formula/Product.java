/*
 * A Parcelable record of one dye in a formula: id, local and English names, concentration and its
 * unit string. The only constructor reads a Parcel in the order id, name, nameEn, concentration,
 * unit, the same order writeToParcel uses. Mixing up int, string and double positions would
 * misread the stream.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dye of a formula with its concentration in the fibre's unit.
 */
public class Product implements Parcelable {
    public int id;
    public String name;
    public String nameEn;
    /**
     * Read it together with unit; the number alone does not say which scale it is on.
     */
    public double concentration;
    public String unit;

    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        concentration = in.readDouble();
        unit = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeDouble(concentration);
        dest.writeString(unit);
    }

    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", concentration=" + concentration +
                ", unit='" + unit + '\'' +
                '}';
    }
}
