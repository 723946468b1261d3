/*
 * Holds one color quality-control task as a Parcelable so it can be passed between Android
 * components, and builds such a task from a ColorSegmentationModel or an OptimizationModel. The
 * Parcel constructor and writeToParcel form a pair that must read and write fields in the same
 * order and with the same types, because a Parcel carries no field names. Both getMission
 * overloads copy the name, illuminant names, DE type and DE limits, then split each
 * comma-separated range string into a Min and a Max field. Fields they don't touch keep their Java
 * defaults.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;

import java.util.List;

public class MissionModel implements Parcelable {
    public int DyeingFactoryId;

    /**
     * Selection flag, carried through the parcel as a single byte: 1 for true and 0 for false.
     */
    public boolean isChecked;
    public int reportState;
    public String colorNo;

    public int Id;
    /**
     * May be null; writeParcelable and readParcelable carry a null through the parcel, so a
     * restored task then also has no RGB.
     */
    public RgbModel RGB;
    public String Name;
    public String FabricName;
    public String IlluminantIds;
    public String IlluminantNames;
    public String DETypeName;
    public int DEType;
    public double WarningDE;
    public double DE;
    /**
     * Each Min/Max pair below is a lower and upper bound that getMission fills from one
     * comma-separated string. A pair stays 0.0 when that string is empty or splits into fewer than
     * two parts.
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
    public String DyeingFactory;
    public String CreateDate;
    public String CreaterName;
    public String Contact;

    public int infoCount;

    /**
     * Parceled with writeTypedList; ProductCollersCount is a separate field and is never
     * recomputed from this list here.
     */
    public List<ProductControllerModel> ProductCollers;
    public int ProductCollersCount;

    /**
     * Rebuilds tasks from a Parcel through the protected constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<MissionModel> CREATOR = new Creator<MissionModel>() {
        @Override
        public MissionModel createFromParcel(Parcel in) {
            return new MissionModel(in);
        }

        @Override
        public MissionModel[] newArray(int size) {
            return new MissionModel[size];
        }
    };

    /**
     * Leaves every field at its Java default; getMission starts from this state.
     */
    public MissionModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, ending with ProductCollers,
     * ProductCollersCount and infoCount. Inserting, removing or reordering a field on one side
     * only would shift every later read onto the wrong bytes.
     */
    protected MissionModel(Parcel in) {
        DyeingFactoryId = in.readInt();
        isChecked = in.readByte() != 0;
        reportState = in.readInt();
        colorNo = in.readString();
        Id = in.readInt();
        // Uses RgbModel's class loader so the nested Parcelable type can be resolved while
        // reading.
        RGB = in.readParcelable(RgbModel.class.getClassLoader());
        Name = in.readString();
        FabricName = in.readString();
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
        DyeingFactory = in.readString();
        CreateDate = in.readString();
        CreaterName = in.readString();
        Contact = in.readString();
        // Pairs with writeTypedList; gives back null when a null list was written.
        ProductCollers = in.createTypedArrayList(ProductControllerModel.CREATOR);
        ProductCollersCount = in.readInt();
        infoCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DyeingFactoryId);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(reportState);
        dest.writeString(colorNo);
        dest.writeInt(Id);
        dest.writeParcelable(RGB, flags);
        dest.writeString(Name);
        dest.writeString(FabricName);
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
        dest.writeString(DyeingFactory);
        dest.writeString(CreateDate);
        dest.writeString(CreaterName);
        dest.writeString(Contact);
        dest.writeTypedList(ProductCollers);
        dest.writeInt(ProductCollersCount);
        dest.writeInt(infoCount);
    }

    /**
     * Builds a task from a color segmentation result; a null argument gives a task with only
     * default values. For each of DL, Da, Db, DC and DH, a non-empty string is split on commas and
     * its first two parts become Min and Max through Float.parseFloat and ArgusUtils.formatDouble.
     * Any further parts are ignored. For example "-0.5,0.8" yields Min from -0.5 and Max from 0.8.
     * By contrast, "1.5," splits into one part, because String.split drops trailing empty strings,
     * so both bounds stay 0.0.
     */
    public static MissionModel getMission(ColorSegmentationModel colorSegmentationModel) {
        MissionModel mission = new MissionModel();
        if (colorSegmentationModel != null) {
            mission.Name = colorSegmentationModel.Name;
            mission.IlluminantNames = colorSegmentationModel.IlluminantNames;
            mission.DETypeName = colorSegmentationModel.DETypeName;
            mission.DEType = colorSegmentationModel.DEType;
            mission.WarningDE = colorSegmentationModel.WarningDE;
            mission.DE = colorSegmentationModel.DE;
            // A part that is not a number, such as the empty first part of ",2", makes
            // Float.parseFloat throw NumberFormatException, and the method then ends without
            // returning a task.
            if (!TextUtils.isEmpty(colorSegmentationModel.DL)) {
                String[] DLs = colorSegmentationModel.DL.split(",");
                if (DLs.length >= 2) {
                    // Parsing as float before widening to double keeps only float precision: 0.1
                    // arrives as about 0.10000000149 before formatDouble sees it.
                    mission.DL_Min = ArgusUtils.formatDouble(Float.parseFloat(DLs[0]));
                    mission.DL_Max = ArgusUtils.formatDouble(Float.parseFloat(DLs[1]));
                }
            }
            if (!TextUtils.isEmpty(colorSegmentationModel.Da)) {
                String[] Da = colorSegmentationModel.Da.split(",");
                if (Da.length >= 2) {
                    mission.Da_Min = ArgusUtils.formatDouble(Float.parseFloat(Da[0]));
                    mission.Da_Max = ArgusUtils.formatDouble(Float.parseFloat(Da[1]));
                }
            }
            if (!TextUtils.isEmpty(colorSegmentationModel.Db)) {
                String[] Db = colorSegmentationModel.Db.split(",");
                if (Db.length >= 2) {
                    mission.Db_Min = ArgusUtils.formatDouble(Float.parseFloat(Db[0]));
                    mission.Db_Max = ArgusUtils.formatDouble(Float.parseFloat(Db[1]));
                }
            }
            if (!TextUtils.isEmpty(colorSegmentationModel.DC)) {
                String[] DC = colorSegmentationModel.DC.split(",");
                if (DC.length >= 2) {
                    mission.DC_Min = ArgusUtils.formatDouble(Float.parseFloat(DC[0]));
                    mission.DC_Max = ArgusUtils.formatDouble(Float.parseFloat(DC[1]));
                }
            }
            if (!TextUtils.isEmpty(colorSegmentationModel.DH)) {
                String[] DH = colorSegmentationModel.DH.split(",");
                if (DH.length >= 2) {
                    mission.DH_Min = ArgusUtils.formatDouble(Float.parseFloat(DH[0]));
                    mission.DH_Max = ArgusUtils.formatDouble(Float.parseFloat(DH[1]));
                }
            }
        }
        return mission;
    }

    /**
     * Same mapping as the ColorSegmentationModel overload, reading the same-named fields from an
     * OptimizationModel. FabricName, IlluminantIds, RGB and the factory fields stay unset here
     * too.
     */
    public static MissionModel getMission(OptimizationModel optimizationModel) {
        MissionModel mission = new MissionModel();
        if (optimizationModel != null) {
            mission.Name = optimizationModel.Name;
            mission.IlluminantNames = optimizationModel.IlluminantNames;
            mission.DETypeName = optimizationModel.DETypeName;
            mission.DEType = optimizationModel.DEType;
            mission.WarningDE = optimizationModel.WarningDE;
            mission.DE = optimizationModel.DE;
            if (!TextUtils.isEmpty(optimizationModel.DL)) {
                String[] DLs = optimizationModel.DL.split(",");
                if (DLs.length >= 2) {
                    mission.DL_Min = ArgusUtils.formatDouble(Float.parseFloat(DLs[0]));
                    mission.DL_Max = ArgusUtils.formatDouble(Float.parseFloat(DLs[1]));
                }
            }
            if (!TextUtils.isEmpty(optimizationModel.Da)) {
                String[] Da = optimizationModel.Da.split(",");
                if (Da.length >= 2) {
                    mission.Da_Min = ArgusUtils.formatDouble(Float.parseFloat(Da[0]));
                    mission.Da_Max = ArgusUtils.formatDouble(Float.parseFloat(Da[1]));
                }
            }
            if (!TextUtils.isEmpty(optimizationModel.Db)) {
                String[] Db = optimizationModel.Db.split(",");
                if (Db.length >= 2) {
                    mission.Db_Min = ArgusUtils.formatDouble(Float.parseFloat(Db[0]));
                    mission.Db_Max = ArgusUtils.formatDouble(Float.parseFloat(Db[1]));
                }
            }
            if (!TextUtils.isEmpty(optimizationModel.DC)) {
                String[] DC = optimizationModel.DC.split(",");
                if (DC.length >= 2) {
                    mission.DC_Min = ArgusUtils.formatDouble(Float.parseFloat(DC[0]));
                    mission.DC_Max = ArgusUtils.formatDouble(Float.parseFloat(DC[1]));
                }
            }
            if (!TextUtils.isEmpty(optimizationModel.DH)) {
                String[] DH = optimizationModel.DH.split(",");
                if (DH.length >= 2) {
                    mission.DH_Min = ArgusUtils.formatDouble(Float.parseFloat(DH[0]));
                    mission.DH_Max = ArgusUtils.formatDouble(Float.parseFloat(DH[1]));
                }
            }
        }
        return mission;
    }

    @Override
    public String toString() {
        return "MissionModel{" +
                "DyeingFactoryId=" + DyeingFactoryId +
                ", isChecked=" + isChecked +
                ", reportState=" + reportState +
                ", colorNo='" + colorNo + '\'' +
                ", Id=" + Id +
                ", RGB=" + RGB +
                ", Name='" + Name + '\'' +
                ", FabricName='" + FabricName + '\'' +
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
                ", DyeingFactory='" + DyeingFactory + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreaterName='" + CreaterName + '\'' +
                ", Contact='" + Contact + '\'' +
                ", ProductCollers=" + ProductCollers +
                ", ProductCollersCount=" + ProductCollersCount +
                '}';
    }
}
