/*
 * Holds a product control record: a colour number, its RGB and L, a, b values, illuminant names, a
 * difference type name and value, a mission id, a list of BatchInfoModel batches and creator
 * details. Unlike the other models in this package it is not Parcelable, so it cannot be placed in
 * an Intent or Bundle as it stands. Every field is public, and the accessors only read or assign
 * fields, with no validation or copying. setBatchs keeps the caller's list itself, so later
 * changes to that list show through getBatchs.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;

import java.util.List;

public class ProductControllerInfoModel {

    /**
     * deviceName, C and H have no getters or setters, unlike the other fields, so code reaches
     * them only by direct field access; toString still includes them.
     */
    public String deviceName;
    public String C;
    public String H;

    /**
     * Code that maps fields by name, such as a reflection-based JSON parser, depends on these
     * capitalised names as written, so renaming a field would change that mapping.
     */
    public int Id;
    public String ColorNo;
    public int RGB_R;
    public int RGB_G;
    public int RGB_B;
    public double L;
    public double a;
    public double b;
    public String IlluminantNames;
    public String DETypeName;
    public double DE;
    public int MissionId;
    public List<BatchInfoModel> Batchs;
    public String CreaterName;
    /**
     * Kept as plain text; nothing here parses or checks it as a date.
     */
    public String CreateDate;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getColorNo() {
        return ColorNo;
    }

    public void setColorNo(String colorNo) {
        ColorNo = colorNo;
    }

    public int getRGB_R() {
        return RGB_R;
    }

    public void setRGB_R(int RGB_R) {
        this.RGB_R = RGB_R;
    }

    public int getRGB_G() {
        return RGB_G;
    }

    public void setRGB_G(int RGB_G) {
        this.RGB_G = RGB_G;
    }

    public int getRGB_B() {
        return RGB_B;
    }

    public void setRGB_B(int RGB_B) {
        this.RGB_B = RGB_B;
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

    public double getDE() {
        return DE;
    }

    public void setDE(double DE) {
        this.DE = DE;
    }

    public int getMissionId() {
        return MissionId;
    }

    public void setMissionId(int missionId) {
        MissionId = missionId;
    }

    public List<BatchInfoModel> getBatchs() {
        return Batchs;
    }

    public void setBatchs(List<BatchInfoModel> batchs) {
        Batchs = batchs;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String createrName) {
        CreaterName = createrName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }


    /**
     * Lists fields in declaration order. Batchs is printed through List.toString, which calls each
     * BatchInfoModel's toString, and null strings or a null list print as 'null'.
     */
    @Override
    public String toString() {
        return "ProductControllerInfoModel{" +
                "deviceName='" + deviceName + '\'' +
                ", C='" + C + '\'' +
                ", H='" + H + '\'' +
                ", Id=" + Id +
                ", ColorNo='" + ColorNo + '\'' +
                ", RGB_R=" + RGB_R +
                ", RGB_G=" + RGB_G +
                ", RGB_B=" + RGB_B +
                ", L=" + L +
                ", a=" + a +
                ", b=" + b +
                ", IlluminantNames='" + IlluminantNames + '\'' +
                ", DETypeName='" + DETypeName + '\'' +
                ", DE=" + DE +
                ", MissionId=" + MissionId +
                ", Batchs=" + Batchs +
                ", CreaterName='" + CreaterName + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                '}';
    }
}
