/*
 * Holds one named substrate's colour-difference results (lightness, red-green, yellow-blue, hue
 * angle, chroma, CIEDE2000 and the two CMC ratios) and passes them between Android components as a
 * Parcelable. writeToParcel writes the name and then eight doubles, and the Parcel constructor
 * reads them back in the same order, so the two lists must always change together.
 */
package com.dorvirio.aidyeing.model.device;

import android.os.Parcel;
import android.os.Parcelable;

public class CMCCON02Model implements Parcelable {
    //底物名称
    public String mpName;
    //明度差
    public double dL;
    //红绿差
    public double da;
    //黄蓝差
    public double db;
    //色相角差
    public double dH;
    //彩度差
    public double dC;
    //CIEDE2000色差
    public double dE;
    //CMCDE2:1色差
    public double cmc21dE;
    //CMCDE1:1色差
    public double cmc11dE;

    /**
     * Reached only through CREATOR; a Parcel carries no field names, so each read must line up
     * with the matching write in writeToParcel or every value after the mismatch lands in the
     * wrong field.
     */
    protected CMCCON02Model(Parcel in) {
        mpName = in.readString();
        dL = in.readDouble();
        da = in.readDouble();
        db = in.readDouble();
        dH = in.readDouble();
        dC = in.readDouble();
        dE = in.readDouble();
        cmc21dE = in.readDouble();
        cmc11dE = in.readDouble();
    }

    /**
     * The Android framework uses this factory to unparcel instances, and ComputationModel also
     * uses it to rebuild its typed list of these results.
     */
    public static final Creator<CMCCON02Model> CREATOR = new Creator<CMCCON02Model>() {
        @Override
        public CMCCON02Model createFromParcel(Parcel in) {
            return new CMCCON02Model(in);
        }

        @Override
        public CMCCON02Model[] newArray(int size) {
            return new CMCCON02Model[size];
        }
    };

    @Override
    public String toString() {
        return "CMCCON02Model{" +
                "mpName='" + mpName + '\'' +
                ", dL=" + dL +
                ", da=" + da +
                ", db=" + db +
                ", dH=" + dH +
                ", dC=" + dC +
                ", dE=" + dE +
                ", cmc21dE=" + cmc21dE +
                ", cmc11dE=" + cmc11dE +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mpName);
        dest.writeDouble(dL);
        dest.writeDouble(da);
        dest.writeDouble(db);
        dest.writeDouble(dH);
        dest.writeDouble(dC);
        dest.writeDouble(dE);
        dest.writeDouble(cmc21dE);
        dest.writeDouble(cmc11dE);
    }
}
