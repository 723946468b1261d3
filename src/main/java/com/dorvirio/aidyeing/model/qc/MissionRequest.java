/*
 * Describes a QC mission as plain data: a name, the sample fabric, a customer id and dyeing
 * factory with contact, an interval type, and illuminant ids and names each held as one string. It
 * also holds a colour-difference standard made of a type code, a warning DE, a DE value and
 * min/max bounds for the L, a, b, C and H differences. Every field is public and is also reachable
 * through getters and setters that store values exactly as given, and toString lists all fields.
 */
package com.dorvirio.aidyeing.model.qc;

/**
 * Nothing here ties fields together: each _Min/_Max pair is stored independently, so a Min above
 * its Max is accepted, and Type and DEType take any int, not only the codes listed beside them.
 */
public class MissionRequest {


    /**
     * 任务名称
     */
    public String Name;


    /**
     * 副样布样名称
     */
    public String FabricName;
    /**
     * 客户Id
     */
    public int DyeingFactoryId;
    /**
     * 染厂名称
     */
    public String DyeingFactory;
    /**
     * 联系方式
     */
    public String Contact;

    /**
     * Reads fields declared further down, which Java allows inside methods; string fields are
     * wrapped in single quotes and numbers are not.
     */
    @Override
    public String toString() {
        return "MissionRequest{" +
                "Name='" + Name + '\'' +
                ", Type=" + Type +
                ", FabricName='" + FabricName + '\'' +
                ", DyeingFactoryId=" + DyeingFactoryId +
                ", DyeingFactory='" + DyeingFactory + '\'' +
                ", Contact='" + Contact + '\'' +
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
                '}';
    }

    /**
     * 任务类型(1:固定间隔5分钟；2：固定间隔10分钟；3：固定间隔30分钟；4：自定义间隔时间)
     */
    public int Type;

    /**
     * 光源Ids
     */
    public String IlluminantIds;

    /**
     * 光源名称
     */
    public String IlluminantNames;

    /**
     * 标准选择类型名称
     */
    public String DETypeName;

    /**
     * 标准选择类型(1: DE标准, 2: DL标准, 3: 自定义标准)
     */
    public int DEType;

    /**
     * 警戒DE
     */
    public double WarningDE;

    /**
     * 标样与副样色差
     */
    public double DE;
    /**
     * 标样与副样明度L色差Min
     */
    public double DL_Min;
    /**
     * 标样与副样明度L色差Max
     */
    public double DL_Max;
    /**
     * 标样与副样红绿色a色差Min
     */
    public double Da_Min;
    /**
     * 标样与副样红绿色a色差Max
     */
    public double Da_Max;
    /**
     * 标样与副样黄蓝色b色差Min
     */
    public double Db_Min;
    /**
     * 标样与副样黄蓝色b色差Max
     */
    public double Db_Max;
    /**
     * 标样与副样饱和度C色差Min
     */
    public double DC_Min;
    /**
     * 标样与副样饱和度C色差Max
     */
    public double DC_Max;
    /**
     * 标样与副样色相H色差Min
     */
    public double DH_Min;
    /**
     * 标样与副样色相H色差Max
     */
    public double DH_Max;


    /**
     * Getters and setters mirror the public fields one to one, so writing a field directly has the
     * same effect as calling its setter.
     */
    public String getName() {
        return Name;
    }

    /**
     * Fields begin with a capital letter and parameters with a lower-case one, so the bare
     * assignment reaches the field here.
     */
    public void setName(String name) {
        Name = name;
    }

    /**
     * Type is returned exactly as stored, and no mapping to an interval happens in this class.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getFabricName() {
        return FabricName;
    }

    public void setFabricName(String fabricName) {
        FabricName = fabricName;
    }

    public int getDyeingFactoryId() {
        return DyeingFactoryId;
    }

    public void setDyeingFactoryId(int dyeingFactoryId) {
        DyeingFactoryId = dyeingFactoryId;
    }

    public String getDyeingFactory() {
        return DyeingFactory;
    }

    public void setDyeingFactory(String dyeingFactory) {
        DyeingFactory = dyeingFactory;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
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

    /**
     * The parameter has the field's exact name and hides it, so this. is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself and the field left
     * unchanged.
     */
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

    /**
     * Same shadowing as in setDETypeName: dropping this. would leave DE at its old value.
     */
    public void setDE(double DE) {
        this.DE = DE;
    }

    public double getDL_Min() {
        return DL_Min;
    }

    /**
     * Each bound has its own setter, so changing a range takes two calls, and between them the
     * object holds a mix of old and new bounds.
     */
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
}
