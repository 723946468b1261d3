/*
 * Aggregates a formula optimisation result: target colour R, G and B, names and factory ids,
 * illuminant names, a DE type with its name, a warning DE and DE, the differences as strings, a
 * list of date strings and three nested lists of batches, plan A and plan B entries. writeToParcel
 * and the Parcel constructor follow one fixed order, and each nested list is written with
 * writeTypedList and rebuilt with createTypedArrayList using the element class's CREATOR, so every
 * element follows its own Parcel layout. Element fields those layouts omit, such as
 * BatchInfoModel.Reflectivity and the isChecked flags of PlanA and PlanB, are reset after a round
 * trip.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @desc 配方优化模型
 */
public class OptimizationModel implements Parcelable {
    /**
     * Plain ints with no range check; nothing here limits them to 0..255.
     */
    public int R, G, B;
    public String Name, DyeingFactory, FabricName;
    public String IlluminantNames, DETypeName;
    public int DyeingFactoryId, DEType;
    public double WarningDE, DE;
    /**
     * Differences are held as strings here, while BatchInfoModel keeps both a number and a string
     * for each; DC and DH have no getters or setters and are reached only through the fields.
     */
    public String DL, Da, Db, DC, DH;
    /**
     * Round-trips through writeStringList and createStringArrayList; a null list written there is
     * read back as null rather than empty.
     */
    public List<String> ProductControllerDate;

    /**
     * Each batch loses its Reflectivity curve when this object is parcelled.
     */
    public List<BatchInfoModel> Batchs;
    /**
     * Each PlanA loses its isChecked flag when parcelled; it comes back false.
     */
    public List<PlanA> PlanAs;
    /**
     * Each PlanB also comes back with isChecked false after parcelling.
     */
    public List<PlanB> PlanBs;

    /**
     * Reads fields in the order writeToParcel writes them; DyeingFactoryId sits between
     * DyeingFactory and FabricName, and the date list comes before IlluminantNames.
     */
    protected OptimizationModel(Parcel in) {
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
        Name = in.readString();
        DyeingFactory = in.readString();
        DyeingFactoryId = in.readInt();
        FabricName = in.readString();
        ProductControllerDate = in.createStringArrayList();
        IlluminantNames = in.readString();
        DETypeName = in.readString();
        DEType = in.readInt();
        WarningDE = in.readDouble();
        DE = in.readDouble();
        DL = in.readString();
        Da = in.readString();
        Db = in.readString();
        DC = in.readString();
        DH = in.readString();
        // The three list reads must stay in the order Batchs, PlanAs, PlanBs to match the writes;
        // a null list comes back null.
        Batchs = in.createTypedArrayList(BatchInfoModel.CREATOR);
        PlanAs = in.createTypedArrayList(PlanA.CREATOR);
        PlanBs = in.createTypedArrayList(PlanB.CREATOR);
    }

    public static final Creator<OptimizationModel> CREATOR = new Creator<OptimizationModel>() {
        @Override
        public OptimizationModel createFromParcel(Parcel in) {
            return new OptimizationModel(in);
        }

        @Override
        public OptimizationModel[] newArray(int size) {
            return new OptimizationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the constructor reads one to one; a change here needs the same
        // change there.
        dest.writeInt(R);
        dest.writeInt(G);
        dest.writeInt(B);
        dest.writeString(Name);
        dest.writeString(DyeingFactory);
        dest.writeInt(DyeingFactoryId);
        dest.writeString(FabricName);
        dest.writeStringList(ProductControllerDate);
        dest.writeString(IlluminantNames);
        dest.writeString(DETypeName);
        dest.writeInt(DEType);
        dest.writeDouble(WarningDE);
        dest.writeDouble(DE);
        dest.writeString(DL);
        dest.writeString(Da);
        dest.writeString(Db);
        dest.writeString(DC);
        dest.writeString(DH);
        // Each element is written with its own writeToParcel, so changing an element class's
        // layout changes this Parcel too.
        dest.writeTypedList(Batchs);
        dest.writeTypedList(PlanAs);
        dest.writeTypedList(PlanBs);
    }

    @Override
    public String toString() {
        // DC and DH are not included in this text.
        return "OptimizationModel{" +
                "R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", Name='" + Name + '\'' +
                ", DyeingFactory='" + DyeingFactory + '\'' +
                ", DyeingFactoryId=" + DyeingFactoryId +
                ", FabricName='" + FabricName + '\'' +
                ", ProductControllerDate=" + ProductControllerDate +
                ", IlluminantNames='" + IlluminantNames + '\'' +
                ", DETypeName='" + DETypeName + '\'' +
                ", DEType=" + DEType +
                ", WarningDE=" + WarningDE +
                ", DE=" + DE +
                ", DL='" + DL + '\'' +
                ", Da='" + Da + '\'' +
                ", Db='" + Db + '\'' +
                ", Batchs=" + Batchs +
                ", PlanAs=" + PlanAs +
                ", PlanBs=" + PlanBs +
                '}';
    }

    /**
     * The getters and setters only read or assign the public fields; DEType also has no accessor
     * pair.
     */
    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public int getG() {
        return G;
    }

    public void setG(int g) {
        G = g;
    }

    public int getB() {
        return B;
    }

    public void setB(int b) {
        B = b;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDyeingFactory() {
        return DyeingFactory;
    }

    public void setDyeingFactory(String dyeingFactory) {
        DyeingFactory = dyeingFactory;
    }

    public int getDyeingFactoryId() {
        return DyeingFactoryId;
    }

    public void setDyeingFactoryId(int dyeingFactoryId) {
        DyeingFactoryId = dyeingFactoryId;
    }

    public String getFabricName() {
        return FabricName;
    }

    public void setFabricName(String fabricName) {
        FabricName = fabricName;
    }

    public List<String> getProductControllerDate() {
        return ProductControllerDate;
    }

    public void setProductControllerDate(List<String> productControllerDate) {
        ProductControllerDate = productControllerDate;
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

    public String getDL() {
        return DL;
    }

    public void setDL(String DL) {
        this.DL = DL;
    }

    public String getDa() {
        return Da;
    }

    public void setDa(String da) {
        Da = da;
    }

    public String getDb() {
        return Db;
    }

    public void setDb(String db) {
        Db = db;
    }

    public List<BatchInfoModel> getBatchs() {
        return Batchs;
    }

    public void setBatchs(List<BatchInfoModel> batchs) {
        Batchs = batchs;
    }

    public List<PlanA> getPlanAs() {
        return PlanAs;
    }

    public void setPlanAs(List<PlanA> planAs) {
        PlanAs = planAs;
    }

    public List<PlanB> getPlanBs() {
        return PlanBs;
    }

    public void setPlanBs(List<PlanB> planBs) {
        PlanBs = planBs;
    }

}
