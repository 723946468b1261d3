/*
 * Holds one plan A candidate: a name, absolute L, a and b values, DE, CMCDE, a pass rate, and the
 * differences DL, da, db, dC and dH. It is Parcelable as twelve values, a name then eleven
 * doubles, and the Parcel constructor reads them in the order writeToParcel writes them. The
 * isChecked flag is not in the Parcel form, so a copy rebuilt through CREATOR starts unchecked.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc A方案对应的内容
 */
public class PlanA implements Parcelable {
    /**
     * Not parcelled and not printed by toString; after a round trip it is false.
     */
    public boolean isChecked;
    public String Name;
    /**
     * Absolute colour coordinates, while DL, da, db, dC and dH below are differences.
     */
    public double L, a, b;
    public double DE, CMCDE, PassRate;
    public double DL, da, db,dC,dH;

    /**
     * Leaves Name null and every number at 0.0.
     */
    public PlanA() {
    }

    /**
     * Order Name, L, a, b, DE, CMCDE, PassRate, DL, da, db, dC, dH; because eleven of these are
     * doubles, a reordering still reads cleanly but puts values in the wrong fields.
     */
    protected PlanA(Parcel in) {
        Name = in.readString();
        L = in.readDouble();
        a = in.readDouble();
        b = in.readDouble();
        DE = in.readDouble();
        CMCDE = in.readDouble();
        PassRate = in.readDouble();
        DL = in.readDouble();
        da = in.readDouble();
        db = in.readDouble();
        dC = in.readDouble();
        dH = in.readDouble();
    }

    public static final Creator<PlanA> CREATOR = new Creator<PlanA>() {
        @Override
        public PlanA createFromParcel(Parcel in) {
            return new PlanA(in);
        }

        @Override
        public PlanA[] newArray(int size) {
            return new PlanA[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getL() {
        return L;
    }

    public void setL(double l) {
        L = l;
    }

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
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

    public double getDL() {
        return DL;
    }

    public void setDL(double DL) {
        this.DL = DL;
    }

    /**
     * Accessor names keep the field casing, so getDa returns da and getdC returns dC.
     */
    public double getDa() {
        return da;
    }

    public void setDa(double da) {
        this.da = da;
    }

    public double getDb() {
        return db;
    }

    public void setDb(double db) {
        this.db = db;
    }

    public double getdC() {
        return dC;
    }

    public void setdC(double dC) {
        this.dC = dC;
    }

    public double getdH() {
        return dH;
    }

    public void setdH(double dH) {
        this.dH = dH;
    }

    @Override
    public String toString() {
        // Omits isChecked, so logs do not show selection state.
        return "PlanA{" +
                "Name='" + Name + '\'' +
                ", L=" + L +
                ", a=" + a +
                ", b=" + b +
                ", DE=" + DE +
                ", CMCDE=" + CMCDE +
                ", PassRate=" + PassRate +
                ", DL=" + DL +
                ", da=" + da +
                ", db=" + db +
                ", dC=" + dC +
                ", dH=" + dH +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; isChecked is skipped on purpose.
        dest.writeString(Name);
        dest.writeDouble(L);
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeDouble(DE);
        dest.writeDouble(CMCDE);
        dest.writeDouble(PassRate);
        dest.writeDouble(DL);
        dest.writeDouble(da);
        dest.writeDouble(db);
        dest.writeDouble(dC);
        dest.writeDouble(dH);
    }
}
