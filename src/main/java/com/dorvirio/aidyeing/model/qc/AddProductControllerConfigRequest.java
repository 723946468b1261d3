/*
 * Holds one product controller configuration as a flat record that Android can pass between
 * components in a Parcel. It carries an id and name, illuminant ids and names, a DE type with
 * warning and limit values, a lower and upper bound for each of DL, Da, Db, DC and DH, and a
 * default flag. A Parcel stores no field names, so the parcel constructor and writeToParcel must
 * visit the fields in the same sequence. CREATOR rebuilds instances from that stream, and toString
 * renders every field as text.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class AddProductControllerConfigRequest implements Parcelable {
    public int Id;
    public String Name;
    public String IlluminantIds;
    public String IlluminantNames;
    public String DETypeName;
    public int DEType;
    public double WarningDE;
    public double DE;
    /**
     * Each of the five components has its own _Min and _Max pair of doubles. Values are stored as
     * given, and this class does no range checking.
     */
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
    public boolean IsDefault;

    /**
     * Leaves every number at 0, IsDefault false and every String null until the caller sets the
     * public fields.
     */
    public AddProductControllerConfigRequest() {
    }

    /**
     * Reads one int, four strings, one int, twelve doubles and one byte, in exactly the order
     * writeToParcel writes them. A new field must go at the same position in both methods, or
     * every later value is read from the wrong offset.
     */
    protected AddProductControllerConfigRequest(Parcel in) {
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
        // The boolean travels as one byte, and any nonzero byte reads back as true to match the 1
        // or 0 that is written.
        IsDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeByte((byte) (IsDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array filled with nulls.
     */
    public static final Creator<AddProductControllerConfigRequest> CREATOR = new Creator<AddProductControllerConfigRequest>() {
        @Override
        public AddProductControllerConfigRequest createFromParcel(Parcel in) {
            return new AddProductControllerConfigRequest(in);
        }

        @Override
        public AddProductControllerConfigRequest[] newArray(int size) {
            return new AddProductControllerConfigRequest[size];
        }
    };

    @Override
    public String toString() {
        return "AddProductControllerConfigRequest{" +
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
                ", IsDefault=" + IsDefault +
                '}';
    }
}
