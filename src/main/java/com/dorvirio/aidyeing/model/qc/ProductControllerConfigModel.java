/*
 * Parcelable configuration of a color tolerance setup: DE type, warning and limit DE, lower and
 * upper bounds for DL, Da, Db, DC and DH, a selection flag and a creation date. The Parcel
 * constructor and writeToParcel must list fields in the same order and with the same types, with
 * isChecked last as one byte. Callers can use the public fields or the plain getters and setters;
 * both reach the same storage.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ProductControllerConfigModel implements Parcelable {

    public int Id;
    public String Name;
    public String IlluminantIds;
    public String IlluminantNames;
    public String DETypeName;
    public int DEType;
    public double WarningDE;
    public double DE;
    public double DL_Min;
    public double DL_Max;
    public double Da_Min;
    public double Da_Max;
    public double Db_Min;
    public double Db_Max;
    public double DC_Min;
    public double DC_Max;
    public double DH_Min;
    public double DH_Max;
    public boolean isChecked;
    /**
     * Held as a java.util.Date. It is not among the values the parcel pair reads or writes, so an
     * object rebuilt by CREATOR has it null.
     */
    public Date CreateDate;

    /**
     * Leaves all fields at Java defaults: zero numbers, null strings and date, and a false flag.
     */
    public ProductControllerConfigModel() {
    }

    /**
     * Reads in writeToParcel's order; a field added to one side but not the other misaligns every
     * later read.
     */
    protected ProductControllerConfigModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        IlluminantIds = in.readString();
        IlluminantNames = in.readString();
        DETypeName = in.readString();
        DEType = in.readInt();
        WarningDE = in.readDouble();
        DE = in.readDouble();
        DL_Min = in.readDouble();
        DL_Max = in.readDouble();
        Da_Min = in.readDouble();
        Da_Max = in.readDouble();
        Db_Min = in.readDouble();
        Db_Max = in.readDouble();
        DC_Min = in.readDouble();
        DC_Max = in.readDouble();
        DH_Min = in.readDouble();
        DH_Max = in.readDouble();
        // Reads the byte written by writeToParcel; any non-zero value counts as true.
        isChecked = in.readByte() != 0;
    }
    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes Id first and isChecked last; the constructor depends on this exact sequence.
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(IlluminantIds);
        dest.writeString(IlluminantNames);
        dest.writeString(DETypeName);
        dest.writeInt(DEType);
        dest.writeDouble(WarningDE);
        dest.writeDouble(DE);
        dest.writeDouble(DL_Min);
        dest.writeDouble(DL_Max);
        dest.writeDouble(Da_Min);
        dest.writeDouble(Da_Max);
        dest.writeDouble(Db_Min);
        dest.writeDouble(Db_Max);
        dest.writeDouble(DC_Min);
        dest.writeDouble(DC_Max);
        dest.writeDouble(DH_Min);
        dest.writeDouble(DH_Max);
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel; newArray gives an array
     * of nulls.
     */
    public static final Creator<ProductControllerConfigModel> CREATOR = new Creator<ProductControllerConfigModel>() {
        @Override
        public ProductControllerConfigModel createFromParcel(Parcel in) {
            return new ProductControllerConfigModel(in);
        }

        @Override
        public ProductControllerConfigModel[] newArray(int size) {
            return new ProductControllerConfigModel[size];
        }
    };

    @Override
    public String toString() {
        // Includes CreateDate, which Date.toString renders in the default time zone, or "null"
        // when unset.
        return "ProductControllerConfigModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", IlluminantIds='" + IlluminantIds + '\'' +
                ", IlluminantNames='" + IlluminantNames + '\'' +
                ", DETypeName='" + DETypeName + '\'' +
                ", DEType=" + DEType +
                ", WarningDE=" + WarningDE +
                ", DE=" + DE +
                ", DL_Min=" + DL_Min +
                ", DL_Max=" + DL_Max +
                ", Da_Min=" + Da_Min +
                ", Da_Max=" + Da_Max +
                ", Db_Min=" + Db_Min +
                ", Db_Max=" + Db_Max +
                ", DC_Min=" + DC_Min +
                ", DC_Max=" + DC_Max +
                ", DH_Min=" + DH_Min +
                ", DH_Max=" + DH_Max +
                ", isChecked=" + isChecked +
                ", CreateDate=" + CreateDate +
                '}';
    }

    /**
     * The getters and setters below only read and assign the public fields, with no checks, so a
     * Min larger than its Max is accepted.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIlluminantIds() {
        return IlluminantIds;
    }

    public void setIlluminantIds(String illuminantIds) {
        IlluminantIds = illuminantIds;
    }

    public String getIlluminantNames() {
        return IlluminantNames;
    }

    public void setIlluminantNames(String illuminantNames) {
        IlluminantNames = illuminantNames;
    }

    public String getDETypeName() {
        return DETypeName;
    }

    public void setDETypeName(String DETypeName) {
        this.DETypeName = DETypeName;
    }

    public int getDEType() {
        return DEType;
    }

    public void setDEType(int DEType) {
        this.DEType = DEType;
    }

    public double getWarningDE() {
        return WarningDE;
    }

    public void setWarningDE(double warningDE) {
        WarningDE = warningDE;
    }

    public double getDE() {
        return DE;
    }

    public void setDE(double DE) {
        this.DE = DE;
    }

    public double getDL_Min() {
        return DL_Min;
    }

    public void setDL_Min(double DL_Min) {
        this.DL_Min = DL_Min;
    }

    public double getDL_Max() {
        return DL_Max;
    }

    public void setDL_Max(double DL_Max) {
        this.DL_Max = DL_Max;
    }

    public double getDa_Min() {
        return Da_Min;
    }

    public void setDa_Min(double da_Min) {
        Da_Min = da_Min;
    }

    public double getDa_Max() {
        return Da_Max;
    }

    public void setDa_Max(double da_Max) {
        Da_Max = da_Max;
    }

    public double getDb_Min() {
        return Db_Min;
    }

    public void setDb_Min(double db_Min) {
        Db_Min = db_Min;
    }

    public double getDb_Max() {
        return Db_Max;
    }

    public void setDb_Max(double db_Max) {
        Db_Max = db_Max;
    }

    public double getDC_Min() {
        return DC_Min;
    }

    public void setDC_Min(double DC_Min) {
        this.DC_Min = DC_Min;
    }

    public double getDC_Max() {
        return DC_Max;
    }

    public void setDC_Max(double DC_Max) {
        this.DC_Max = DC_Max;
    }

    public double getDH_Min() {
        return DH_Min;
    }

    public void setDH_Min(double DH_Min) {
        this.DH_Min = DH_Min;
    }

    public double getDH_Max() {
        return DH_Max;
    }

    public void setDH_Max(double DH_Max) {
        this.DH_Max = DH_Max;
    }

    /**
     * Boolean accessor pair in the isX/setX form, backed by the isChecked field.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object also show up
     * here.
     */
    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }
}
