/*
 * Holds one colour card's values and parcels them so a card can be passed between Android screens.
 * The constructor sets every field except isChecked, which starts false and is set afterwards. The
 * parcel constructor and writeToParcel cover all eighteen fields, isChecked included, in one fixed
 * order.
 */
package com.dorvirio.aidyeing.model.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One COLORO card as a row of the colour table (table_colors): code, name, Lab/LCh, sRGB,
 * sections, position in the book (page, row, column) and the spectrum text.
 */
public class ColorsBean implements Parcelable {
    /**
     * Selection flag kept apart from the card data; the constructor does not set it, so new beans
     * start unchecked.
     */
    public boolean isChecked;
    public String colors_no;
    public String colors_name;
    public double colors_l;
    public double colors_a;
    public double colors_b;
    public double colors_c;
    public double colors_h;
    public int rgb_r;
    public int rgb_g;
    public int rgb_b;
    public int colors_lsection;
    public int colors_csection;
    public int colors_hsection;
    public int page;
    public int row;
    public int column;
    public String spectrum;

    public ColorsBean(String colors_no, String colors_name, double colors_l, double colors_a, double colors_b,
                      double colors_c, double colors_h, int rgb_r, int rgb_g, int rgb_b,
                      int colors_lsection, int colors_csection, int colors_hsection,
                      int page, int row, int column, String spectrum) {
        this.colors_no = colors_no;
        this.colors_name = colors_name;
        this.colors_l = colors_l;
        this.colors_a = colors_a;
        this.colors_b = colors_b;
        this.colors_c = colors_c;
        this.colors_h = colors_h;
        this.rgb_r = rgb_r;
        this.rgb_g = rgb_g;
        this.rgb_b = rgb_b;
        this.colors_lsection = colors_lsection;
        this.colors_csection = colors_csection;
        this.colors_hsection = colors_hsection;
        this.page = page;
        this.row = row;
        this.column = column;
        this.spectrum = spectrum;
    }

    protected ColorsBean(Parcel in) {
        // The flag travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back as
        // true.
        isChecked = in.readByte() != 0;
        colors_no = in.readString();
        colors_name = in.readString();
        colors_l = in.readDouble();
        colors_a = in.readDouble();
        colors_b = in.readDouble();
        colors_c = in.readDouble();
        colors_h = in.readDouble();
        rgb_r = in.readInt();
        rgb_g = in.readInt();
        rgb_b = in.readInt();
        colors_lsection = in.readInt();
        colors_csection = in.readInt();
        colors_hsection = in.readInt();
        page = in.readInt();
        row = in.readInt();
        column = in.readInt();
        // Reads must follow writeToParcel exactly; adding or moving a field in one method without
        // the other shifts every later value. For example, an extra int written before page would
        // be read into page, and each later field would get its neighbour's value.
        spectrum = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild ColorsBean objects and arrays from a
     * parcel.
     */
    public static final Creator<ColorsBean> CREATOR = new Creator<ColorsBean>() {
        @Override
        public ColorsBean createFromParcel(Parcel in) {
            return new ColorsBean(in);
        }

        @Override
        public ColorsBean[] newArray(int size) {
            return new ColorsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(colors_no);
        dest.writeString(colors_name);
        dest.writeDouble(colors_l);
        dest.writeDouble(colors_a);
        dest.writeDouble(colors_b);
        dest.writeDouble(colors_c);
        dest.writeDouble(colors_h);
        dest.writeInt(rgb_r);
        dest.writeInt(rgb_g);
        dest.writeInt(rgb_b);
        dest.writeInt(colors_lsection);
        dest.writeInt(colors_csection);
        dest.writeInt(colors_hsection);
        dest.writeInt(page);
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeString(spectrum);
    }
}
