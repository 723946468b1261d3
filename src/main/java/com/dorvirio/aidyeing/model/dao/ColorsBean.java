/*
 * Carries one color entry (code, name, the colors_l to colors_h values, RGB components, de, cmcde,
 * page, row, column and spectrum) and can be flattened into an Android Parcel or written with Java
 * serialization. The Parcel constructor reads fields in the same order writeToParcel writes them,
 * so the two must change together. Equality and hashing look only at colors_no, whereas compareTo
 * orders by column. The position, mSourceFlag, isChecked and index fields travel through the
 * parcel, but no constructor other than the Parcel one sets them.
 */
package com.dorvirio.aidyeing.model.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("ALL")

public class ColorsBean implements Parcelable, Comparable<ColorsBean>, Serializable {

    public int position;
    //标记来自哪里
    public int mSourceFlag;
    public boolean isChecked;
    public String index;

    /**
     * Returns 0 because nothing written to the parcel needs special handling such as a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Java serialization checks this value when reading back, so changing it makes instances
     * serialized earlier fail to load.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Android rebuilds instances through this public static field; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls.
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

    /**
     * Boxed so that it can be null; writeToParcel marks the null case with a flag byte in front of
     * it.
     */
    private Long id;
    public String colors_no;
    public String name;
    public double colors_l;
    public double colors_a;
    public double colors_b;
    public double colors_c;
    public double colors_h;
    public int red;
    public int green;
    public int blue;
    public double de;
    public double cmcde;
    public int page;
    public int row;
    public int column;
    public String spectrum;

    /**
     * Leaves every field at its default: null strings and id, zero numbers, isChecked false.
     */
    public ColorsBean() {


    }

    /**
     * Minimal entry with only the code and RGB values set; because equals compares colors_no
     * alone, it matches any fully filled entry with the same code.
     */
    public ColorsBean(String colors_no, int red, int green, int blue) {
        this.colors_no = colors_no;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Copies the colors_-prefixed arguments into the matching fields; id, de and cmcde stay at
     * their defaults.
     */
    public ColorsBean(String colors_no, String colors_name, double colors_l, double colors_a, double colors_b,
                      double colors_c, double colors_h, int colors_rgb_r, int colors_rgb_g, int colors_rgb_b,
                      int colors_lsection, int colors_csection, int colors_hsection,
                      int colors_page, int colors_row, int colors_column,
                      String spectrum) {
        this.colors_no = colors_no;
        this.name = colors_name;
        this.colors_l = colors_l;
        this.colors_a = colors_a;
        this.colors_b = colors_b;
        this.colors_c = colors_c;
        this.colors_h = colors_h;
        this.red = colors_rgb_r;
        this.green = colors_rgb_g;
        this.blue = colors_rgb_b;
        this.page = colors_page;
        this.row = colors_row;
        this.column = colors_column;
        this.spectrum = spectrum;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of step shifts
     * every later value.
     */
    protected ColorsBean(Parcel in) {
        position = in.readInt();
        mSourceFlag = in.readInt();
        // Any nonzero byte is read as true, which matches the 1 or 0 byte written for isChecked.
        isChecked = in.readByte() != 0;
        index = in.readString();
        // A zero flag means the id was null when written and no long follows, so nothing more is
        // read for it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        colors_no = in.readString();
        name = in.readString();
        colors_l = in.readDouble();
        colors_a = in.readDouble();
        colors_b = in.readDouble();
        colors_c = in.readDouble();
        colors_h = in.readDouble();
        red = in.readInt();
        green = in.readInt();
        blue = in.readInt();
        de = in.readDouble();
        cmcde = in.readDouble();
        page = in.readInt();
        row = in.readInt();
        column = in.readInt();
        spectrum = in.readString();
    }

    /**
     * Sets every stored value, id, de and cmcde included, but leaves position, mSourceFlag,
     * isChecked and index at their defaults.
     */
    public ColorsBean(Long id, String colors_no, String name, double colors_l, double colors_a, double colors_b,
                      double colors_c, double colors_h, int red, int green, int blue,
                      double de, double cmcde, int page, int row, int column, String spectrum) {
        this.id = id;
        this.colors_no = colors_no;
        this.name = name;
        this.colors_l = colors_l;
        this.colors_a = colors_a;
        this.colors_b = colors_b;
        this.colors_c = colors_c;
        this.colors_h = colors_h;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.de = de;
        this.cmcde = cmcde;
        this.page = page;
        this.row = row;
        this.column = column;
        this.spectrum = spectrum;
    }


    /**
     * Writes the layout that ColorsBean(Parcel) expects, one field at a time in a fixed order;
     * flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(mSourceFlag);
        dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
        dest.writeString(index);
        // Writing a presence byte first lets a null id round-trip, since dest.writeLong(id) with a
        // null id would throw while unboxing.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(id);
        }
        dest.writeString(colors_no);
        dest.writeString(name);
        dest.writeDouble(colors_l);
        dest.writeDouble(colors_a);
        dest.writeDouble(colors_b);
        dest.writeDouble(colors_c);
        dest.writeDouble(colors_h);
        dest.writeInt(red);
        dest.writeInt(green);
        dest.writeInt(blue);
        dest.writeDouble(de);
        dest.writeDouble(cmcde);
        dest.writeInt(page);
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeString(spectrum);
    }


    /**
     * Orders by column ascending through subtraction: columns 3 and 7 give 3 - 7 = -4, so column 3
     * sorts first. Entries in the same column compare as 0 whatever their colors_no, while equals
     * looks only at colors_no.
     */
    @Override
    public int compareTo(ColorsBean obj) {
        return this.column - obj.column;

    }

    /**
     * Two beans are equal when their colors_no strings are equal, and two nulls count as equal;
     * all other fields, id among them, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorsBean)) return false;
        ColorsBean bean = (ColorsBean) o;
        return Objects.equals(colors_no, bean.colors_no);
    }

    /**
     * Built from colors_no alone so that it agrees with equals; changing one without the other
     * breaks lookups in hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(colors_no);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColors_no() {
        return colors_no;
    }

    /**
     * Changing colors_no changes equals and hashCode, so doing it while the bean sits in a HashSet
     * or is a HashMap key makes it impossible to find.
     */
    public void setColors_no(String colors_no) {
        this.colors_no = colors_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getColors_l() {
        return colors_l;
    }

    public void setColors_l(double colors_l) {
        this.colors_l = colors_l;
    }

    public double getColors_a() {
        return colors_a;
    }

    public void setColors_a(double colors_a) {
        this.colors_a = colors_a;
    }

    public double getColors_b() {
        return colors_b;
    }

    public void setColors_b(double colors_b) {
        this.colors_b = colors_b;
    }

    public double getColors_c() {
        return colors_c;
    }

    public void setColors_c(double colors_c) {
        this.colors_c = colors_c;
    }

    public double getColors_h() {
        return colors_h;
    }

    public void setColors_h(double colors_h) {
        this.colors_h = colors_h;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public double getDe() {
        return de;
    }

    public void setDe(double de) {
        this.de = de;
    }

    public double getCmcde() {
        return cmcde;
    }

    public void setCmcde(double cmcde) {
        this.cmcde = cmcde;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getSpectrum() {
        return spectrum;
    }

    public void setSpectrum(String spectrum) {
        this.spectrum = spectrum;
    }

}
