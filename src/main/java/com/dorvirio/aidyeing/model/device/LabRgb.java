/*
 * Holds one colour as CIE Lab doubles plus integer sRGB channels and a flag, built from raw
 * numbers, from server Lab and Rgb objects, or from a spectrum calculation result. It travels
 * between components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorvirio.aidyeing.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

/**
 * One measured colour: Lab, its sRGB, and whether it lies too far from the others.
 */
public class LabRgb implements Parcelable {
    /**
     * Lightness; a and b below are the green–red and blue–yellow axes of the Lab space.
     */
    public double L;
    public double a;
    public double b;
    public int red;
    public int green;
    public int blue;
    /**
     * Only the Parcel constructor assigns this; every other constructor leaves it false.
     */
    public boolean isOutOfRange;

    public LabRgb() {
    }

    public LabRgb(double l, double a, double b) {
        this.L = l;
        this.a = a;
        this.b = b;
    }

    public LabRgb(double l, double a, double b, int red, int green, int blue) {
        this(l, a, b);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * A null lab or rgb leaves those values at 0.
     */
    public LabRgb(Lab lab, Rgb rgb) {
        if (lab != null) {
            L = lab.l;
            a = lab.a;
            b = lab.b;
        }
        if (rgb != null) {
            red = rgb.r;
            green = rgb.g;
            blue = rgb.b;
        }
    }

    public LabRgb(CalcSpectrumResult result) {
        // A null result passes two nulls on, so the object comes out all zero instead of throwing
        // on result.lab.
        this(result != null ? result.lab : null, result != null ? result.rgb : null);
    }

    protected LabRgb(Parcel in) {
        L = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
        red = in.readInt();
        green = in.readInt();
        blue = in.readInt();
        // The boolean travels as one byte; any nonzero byte reads back as true, and writeToParcel
        // sends 1 for true.
        isOutOfRange = in.readByte() != 0;
    }

    public static final Creator<LabRgb> CREATOR = new Creator<LabRgb>() {
        @Override
        public LabRgb createFromParcel(Parcel in) {
            return new LabRgb(in);
        }

        @Override
        public LabRgb[] newArray(int size) {
            return new LabRgb[size];
        }
    };

    public double getL() {
        return L;
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: three doubles, three ints, then the flag
        // byte. Adding a field means changing both in the same position.
        dest.writeDouble(L);
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeInt(red);
        dest.writeInt(green);
        dest.writeInt(blue);
        dest.writeByte((byte) (isOutOfRange ? 1 : 0));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "L=" + L +
                ", a=" + a +
                ", b=" + b +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                ", isOutOfRange=" + isOutOfRange +
                '}';
    }
}
