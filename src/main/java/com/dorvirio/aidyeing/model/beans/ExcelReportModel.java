/*
 * Carries the data for one report: a title, Lab text, measuring device and date, a language flag
 * and the list of batches. measureEquipment and measureDate start with fixed defaults that callers
 * may overwrite. The two static getLabStr overloads build the Lab text, one from Lab and Lch
 * objects, one from raw values.
 */
package com.dorvirio.aidyeing.model.beans;

import android.text.TextUtils;

import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;

import java.util.List;

public class ExcelReportModel {

    /**
     * Lab的内容
     */
    public String lab;

    /**
     * 色泽 测量设备
     */
    public String measureEquipment = "Φ8mm %R SCI";

    /**
     * 日期
     */
    public String measureDate = "－";

    public int DEType;

    public String cieLab;

    public String title;

    public boolean isChinese;

    public List<ExcelBatch> data;

    /**
     * Appends L, a and b only when lab is non-null and C and H only when lch is non-null, with no
     * spaces between parts, so two nulls give an empty string.
     */
    public static String getLabStr(Lab lab, Lch lch) {
        StringBuilder lab_str = new StringBuilder();
        if (lab != null) {
            lab_str.append("L:").append(lab.l).append("a:").append(lab.a).append("b:").append(lab.b);
        }
        if (lch != null) {
            lab_str.append("C:").append(lch.c).append("H:").append(lch.h);
        }
        return lab_str.toString();
    }

    /**
     * L, a and b are always written, each followed by a space; C and H are added only when rC is
     * non-empty. Example: 50, 1.5, -2, "" and null give "L:50.0 a:1.5 b:-2.0 " with the trailing
     * space kept.
     */
    public static String getLabStr(double rL, double rA, double rB, String rC, String rH) {
        StringBuilder lab = new StringBuilder();
        lab.append("L:").append(rL).append(" ").append("a:").append(rA).append(" ").append("b:").append(rB).append(" ");
        if (!TextUtils.isEmpty(rC)) {
            lab.append("C:").append(rC).append(" ").append("H:").append(rH);
        }
        return lab.toString();
    }

    @Override
    public String toString() {
        // DEType is not included in this output.
        return "ExcelReportModel{" +
                "title='" + title + '\'' +
                ", lab='" + lab + '\'' +
                ", isChinese=" + isChinese +
                ", measureEquipment='" + measureEquipment + '\'' +
                ", measureDate='" + measureDate + '\'' +
                ", cieLab='" + cieLab + '\'' +
                ", data=" + data +
                '}';
    }
}
