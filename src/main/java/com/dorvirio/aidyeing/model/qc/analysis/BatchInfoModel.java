/*
 * Holds one batch's colour comparison under a single illuminant: the numeric differences DL, Da,
 * Db, DC, DH, DE and CMCDE, ready-formatted strings for the first five, a grade and conclusion,
 * nested Lab and Lch values, two further doubles and a reflectivity curve. writeToParcel and the
 * Parcel constructor mirror each other field by field, but Reflectivity is left out of that round
 * trip, so an instance rebuilt through CREATOR has it null. OptimizationModel carries lists of
 * these, parcelled element by element through this class's CREATOR.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @desc 识别的配方基本信息
 */
public class BatchInfoModel implements Parcelable {
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, and read back as true for any
     * non-zero byte.
     */
    public boolean isChecked;
    //================================基本信息
    public int IlluminantId;
    /**
     * Only DL, Da, Db, DC and DH have string twins below; DE and CMCDE exist only as numbers.
     */
    public double DL, Da, Db,DC, DH,DE, CMCDE;
    public double mi, wgt;
    public String IlluminantName, Name,DL_Str, Da_Str, Db_Str, DC_Str, DH_Str;
    public String Grade, Conclusion;
    //配方Lab数据
    public LabModel Lab;
    public LchModel Lch;
    // 不写入 Parcel
    public List<Double> Reflectivity;

    public BatchInfoModel() {
    }

    /**
     * Field order here must match writeToParcel exactly; each numeric difference is read
     * immediately before its string twin, for example DL then DL_Str.
     */
    protected BatchInfoModel(Parcel in) {
        isChecked = in.readByte() != 0;
        IlluminantId = in.readInt();
        IlluminantName = in.readString();
        Name = in.readString();
        // Uses the nested type's own class loader so the framework can resolve the nested class; a
        // null Lab or Lch written by writeParcelable comes back as null.
        Lab = in.readParcelable(LabModel.class.getClassLoader());
        Lch = in.readParcelable(LchModel.class.getClassLoader());
        DL = in.readDouble();
        DL_Str = in.readString();
        Da = in.readDouble();
        Da_Str = in.readString();
        Db = in.readDouble();
        Db_Str = in.readString();
        DC = in.readDouble();
        DC_Str = in.readString();
        DH = in.readDouble();
        DH_Str = in.readString();
        DE = in.readDouble();
        CMCDE = in.readDouble();
        Grade = in.readString();
        Conclusion = in.readString();
        mi = in.readDouble();
        wgt = in.readDouble();
    }

    public static final Creator<BatchInfoModel> CREATOR = new Creator<BatchInfoModel>() {
        @Override
        public BatchInfoModel createFromParcel(Parcel in) {
            return new BatchInfoModel(in);
        }

        @Override
        public BatchInfoModel[] newArray(int size) {
            return new BatchInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order: flag, illuminant id and name, Name, Lab, Lch, each difference followed by
        // its string, DE, CMCDE, Grade, Conclusion, mi, wgt; Reflectivity is deliberately skipped.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(IlluminantId);
        dest.writeString(IlluminantName);
        dest.writeString(Name);
        dest.writeParcelable(Lab, flags);
        dest.writeParcelable(Lch, flags);
        dest.writeDouble(DL);
        dest.writeString(DL_Str);
        dest.writeDouble(Da);
        dest.writeString(Da_Str);
        dest.writeDouble(Db);
        dest.writeString(Db_Str);
        dest.writeDouble(DC);
        dest.writeString(DC_Str);
        dest.writeDouble(DH);
        dest.writeString(DH_Str);
        dest.writeDouble(DE);
        dest.writeDouble(CMCDE);
        dest.writeString(Grade);
        dest.writeString(Conclusion);
        dest.writeDouble(mi);
        dest.writeDouble(wgt);
    }

    @Override
    public String toString() {
        // Unlike the Parcel form, the text includes Reflectivity, so logs of an unparcelled copy
        // show it as null.
        return "BatchInfoModel{" +
                "isChecked=" + isChecked +
                ", IlluminantId=" + IlluminantId +
                ", IlluminantName='" + IlluminantName + '\'' +
                ", Name='" + Name + '\'' +
                ", Lab=" + Lab +
                ", Lch=" + Lch +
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
                ", CMCDE=" + CMCDE +
                ", Grade='" + Grade + '\'' +
                ", Conclusion='" + Conclusion + '\'' +
                ", mi=" + mi +
                ", wgt=" + wgt +
                ", Reflectivity=" + Reflectivity +
                '}';
    }
}
