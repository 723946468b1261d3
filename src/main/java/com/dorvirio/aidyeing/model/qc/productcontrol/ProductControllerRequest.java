/*
 * Request holding a color's ColorNo and No, an RgbModel, the five doubles L, A, B, C and H, a
 * mission id and a list of BatchInfoModel batches. Fields are public, and every field except No
 * has a getter and setter; No is reached only as a field. toString renders each field and relies
 * on RgbModel's and the list's own toString for the nested values.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;

import java.util.List;

public class ProductControllerRequest {
    public String ColorNo;
    public String No;
    public RgbModel Rgb;
    /**
     * Primitive doubles default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    public double L;
    public double A;
    public double B;
    public double C;
    public double H;
    /**
     * Like the doubles, an unset mission id reads as 0.
     */
    public int MissionId;
    /**
     * Stored by reference, so a list passed to setBatchs and changed later also changes this
     * request.
     */
    public List<BatchInfoModel> Batchs;

    public ProductControllerRequest() {
    }


    @Override
    public String toString() {
        return "ProductControllerRequest{" +
                "ColorNo='" + ColorNo + '\'' +
                ", No='" + No + '\'' +
                ", Rgb=" + Rgb +
                ", L=" + L +
                ", A=" + A +
                ", B=" + B +
                ", C=" + C +
                ", H=" + H +
                ", MissionId=" + MissionId +
                ", Batchs=" + Batchs +
                '}';
    }

    public String getColorNo() {
        return ColorNo;
    }

    public void setColorNo(String colorNo) {
        ColorNo = colorNo;
    }

    public RgbModel getRgb() {
        return Rgb;
    }

    public void setRgb(RgbModel rgb) {
        Rgb = rgb;
    }

    public double getL() {
        return L;
    }

    public void setL(double l) {
        L = l;
    }

    public double getA() {
        return A;
    }

    public void setA(double a) {
        A = a;
    }

    public double getB() {
        return B;
    }

    public void setB(double b) {
        B = b;
    }

    public double getC() {
        return C;
    }

    public void setC(double c) {
        C = c;
    }

    public double getH() {
        return H;
    }

    public void setH(double h) {
        H = h;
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
}
