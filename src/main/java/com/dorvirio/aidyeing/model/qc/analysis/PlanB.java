/*
 * Holds one plan B candidate as three metrics, DE, CMCDE and pass rate, plus a selection flag.
 * Only the three doubles are parcelled, in that order, so a copy rebuilt through CREATOR starts
 * with isChecked false. The only constructor is the Parcel one, so outside this package and its
 * subclasses instances come only from CREATOR.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc B方案 包括DE，DECMC，透色率
 */
public class PlanB implements Parcelable {

    /**
     * Not parcelled; false on every instance rebuilt from a Parcel.
     */
    public boolean isChecked;
    public double DE, CMCDE, PassRate;

    /**
     * Reads DE, CMCDE and PassRate in the order writeToParcel writes them; since all three are
     * doubles, a mismatch would not fail but would mislabel the values.
     */
    protected PlanB(Parcel in) {
        DE = in.readDouble();
        CMCDE = in.readDouble();
        PassRate = in.readDouble();
    }

    public static final Creator<PlanB> CREATOR = new Creator<PlanB>() {
        @Override
        public PlanB createFromParcel(Parcel in) {
            return new PlanB(in);
        }

        @Override
        public PlanB[] newArray(int size) {
            return new PlanB[size];
        }
    };

    @Override
    public String toString() {
        // CMCDE is logged under the label DE cmc.
        return "PlanB{" +
                "DE=" + DE +
                ", DE cmc=" + CMCDE +
                ", PassRate=" + PassRate +
                '}';
    }

    public double getDE() {
        return DE;
    }

    public void setDE(double DE) {
        this.DE = DE;
    }

    public double getCMCDE() {
        return CMCDE;
    }

    public void setCMCDE(double CMCDE) {
        this.CMCDE = CMCDE;
    }

    public double getPassRate() {
        return PassRate;
    }

    public void setPassRate(double passRate) {
        PassRate = passRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay DE, CMCDE, PassRate to match the constructor.
        dest.writeDouble(DE);
        dest.writeDouble(CMCDE);
        dest.writeDouble(PassRate);
    }

}
