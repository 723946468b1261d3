/*
 * Plain data holder for one color comparison row: L, A and B values, each color difference both as
 * a number and as a string, DE and CMC_DE, and a text grade and conclusion. It has no behavior
 * besides toString and is not Parcelable, so code elsewhere fills and reads its public fields.
 */
package com.dorvirio.aidyeing.model.qc;

public class OptimizationInfo {
    public String Name;
    public int IlluminantId;
    public String IlluminantName;
    public double L;
    public double A;
    public double B;
    public double DL;
    /**
     * Each _Str field is a text form kept beside its numeric value; nothing here keeps the two in
     * step.
     */
    public String DL_Str;
    public double Da;
    public String Da_Str;
    public double Db;
    public String Db_Str;
    public double DC;
    public String DC_Str;
    public double DH;
    public String DH_Str;
    public double DE;
    public double CMC_DE;
    public String Grade;
    public String Conclusion;

    /**
     * C and H have no string counterpart, unlike the difference fields above.
     */
    public double C;
    public double H;

    @Override
    public String toString() {
        return "OptimizationInfo{" +
                "Name='" + Name + '\'' +
                ", IlluminantId=" + IlluminantId +
                ", IlluminantName='" + IlluminantName + '\'' +
                ", L=" + L +
                ", A=" + A +
                ", B=" + B +
                ", DL=" + DL +
                ", DL_Str='" + DL_Str + '\'' +
                ", Da=" + Da +
                ", Da_Str='" + Da_Str + '\'' +
                ", Db=" + Db +
                ", Db_Str='" + Db_Str + '\'' +
                ", DC=" + DC +
                ", DC_Str='" + DC_Str + '\'' +
                ", DH=" + DH +
                ", DH_Str='" + DH_Str + '\'' +
                ", DE=" + DE +
                ", CMC_DE=" + CMC_DE +
                ", Grade='" + Grade + '\'' +
                ", Conclusion='" + Conclusion + '\'' +
                ", C=" + C +
                ", H=" + H +
                '}';
    }
}
