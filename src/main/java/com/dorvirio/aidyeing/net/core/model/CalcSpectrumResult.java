/*
 * Carries one colour result (id, name, Rgb, Lab and Lch values, a viewing label, a refllow integer
 * and an array of spectrum values) and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor move the same eight fields in the same
 * order, and the CREATOR hands each parcel to that constructor.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.Arrays;

public class CalcSpectrumResult implements Parcelable{

    public String id;
    public String name;
    public Rgb rgb;
    public Lab lab;
    public Lch lch;
    /**
     * Default label kept unless a caller sets another; the Parcel constructor overwrites it with
     * whatever was written.
     */
    public String viewing = "\u03a68mm %R SCI";
    public int refllow = 400;
    public double[] spectrums;

    public CalcSpectrumResult(){}

    /**
     * Sets only lab and rgb; id, name, lch and spectrums stay null, and viewing and refllow keep
     * their defaults.
     */
    public CalcSpectrumResult(Lab lab, Rgb rgb) {
        this.lab = lab;
        this.rgb = rgb;
    }

    protected CalcSpectrumResult(Parcel in) {
        id = in.readString();
        name = in.readString();
        rgb = in.readParcelable(Rgb.class.getClassLoader());
        lab = in.readParcelable(Lab.class.getClassLoader());
        lch = in.readParcelable(Lch.class.getClassLoader());
        // Reads must follow writeToParcel exactly: spectrums sits between lch and viewing on both
        // sides, so moving either call shifts every later field.
        spectrums = in.createDoubleArray();
        viewing = in.readString();
        refllow = in.readInt();
    }

    public static final Creator<CalcSpectrumResult> CREATOR = new Creator<CalcSpectrumResult>() {
        @Override
        public CalcSpectrumResult createFromParcel(Parcel in) {
            return new CalcSpectrumResult(in);
        }

        @Override
        public CalcSpectrumResult[] newArray(int size) {
            return new CalcSpectrumResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(rgb, flags);
        dest.writeParcelable(lab, flags);
        dest.writeParcelable(lch, flags);
        dest.writeDoubleArray(spectrums);
        dest.writeString(viewing);
        dest.writeInt(refllow);
    }

    @Override
    public String toString() {
        return "CalcSpectrumResult{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", rgb=" + rgb +
                ", lab=" + lab +
                ", lch=" + lch +
                ", spectrums=" + Arrays.toString(spectrums) +
                ", viewing='" + viewing + '\'' +
                ", refllow=" + refllow +
                '}';
    }
}
