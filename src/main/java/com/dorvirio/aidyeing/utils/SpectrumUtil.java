/*
 * Converts reflectance spectra between bean lists, delimited strings, float arrays and JSON, and
 * compares Lab colours. Readings come in as Point31ItemBean lists or strings and become arrays of
 * 31 values; the bean-list readers divide each value by 100, and the JSON builders multiply by 100
 * when writing. getColorsBeanByLab ranks every stored ColorsBean by Lab distance to a measurement.
 * calculateBatchInfo gives the Lab differences between two beans, including a CMC-weighted total.
 * All methods are static and keep no state of their own.
 */
package com.dorvirio.aidyeing.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpectrumUtil {

    /**
     * Works in place: each exact 0 becomes 1e-6 and the same array is returned, other values are
     * untouched, and null gives null.
     */
    public static double[] formatSpectrums(double[] spectrums) {
        if (spectrums != null) {
            for (int i = 0; i < spectrums.length; i++) {
                if (spectrums[i] == 0) {
                    spectrums[i] = 1e-6;
                }
            }
        }
        return spectrums;
    }

    /**
     * One float per item, its value divided by 100, so "85.5" becomes 0.855; empty values stay 0.
     * A null list gives 31 zeros, but a non-null list gives an array of its own length.
     */
    public static float[] getSpectrums(List<Point31ItemBean> point31ItemBeanList) {
        if (point31ItemBeanList == null) {
            return new float[31];
        }
        float[] spectrums = new float[point31ItemBeanList.size()];
        for (int i = 0; i < point31ItemBeanList.size(); i++) {
            Point31ItemBean itemBean = point31ItemBeanList.get(i);
            if (!TextUtils.isEmpty(itemBean.value)) {
                spectrums[i] = Float.parseFloat(itemBean.value) / 100.f;
            }
        }
        return spectrums;
    }

    /**
     * Reads the 31 items from startIndex (-1 counts as 0), scaled like getSpectrums; the list must
     * hold at least startIndex + 31 items or subList throws. A null or empty list gives 31 zeros.
     */
    public static float[] getSpectrums2(int startIndex, List<Point31ItemBean> spectrums) {
        float[] usedSpectrums = new float[31];
        if (startIndex == -1) {
            startIndex = 0;
        }
        if (spectrums != null && spectrums.size() > 0) {
            List<Point31ItemBean> new31beanlist = spectrums.subList(startIndex, startIndex + 31);
            for (int i = 0; i < new31beanlist.size(); i++) {
                Point31ItemBean itemBean = new31beanlist.get(i);
                if (!TextUtils.isEmpty(itemBean.value)) {
                    usedSpectrums[i] = Float.parseFloat(itemBean.value) / 100.f;
                }
            }
        }

        return usedSpectrums;
    }

    /**
     * Each value is multiplied by 100, so 0.855 is written as about 85.5; a null array gives an
     * empty spectrums list, and refllow is written only when positive.
     */
    public static JsonObject getSpectrumJson(int illuminantId, float[] spectrums, String viewing, int refllow) {
        JsonObject spectrumJson = new JsonObject();
        spectrumJson.addProperty("illuminantId", illuminantId);
        JsonArray spectrumsJsonArray = new JsonArray();
        if (spectrums != null) {
            for (float spectrum : spectrums) {
                spectrumsJsonArray.add(spectrum * 100.f);
            }
        }
        spectrumJson.add("spectrums", spectrumsJsonArray);
        spectrumJson.addProperty("viewing", viewing);
        if (refllow > 0)
            spectrumJson.addProperty("refllow", refllow);
        return spectrumJson;
    }

    public static final String VIEWING = "Φ8mm %R SCI";

    /**
     * Same body as getSpectrumJson, but viewing is always VIEWING and refllow is always 400.
     */
    public static JsonObject getSpectrumJson4XIAOMENG(int illuminantId, float[] spectrums) {
        JsonObject spectrumJson = new JsonObject();
        spectrumJson.addProperty("illuminantId", illuminantId);
        JsonArray spectrumsJsonArray = new JsonArray();
        if (spectrums != null) {
            for (float spectrum : spectrums) {
                spectrumsJsonArray.add(spectrum * 100.f);
            }
        }
        spectrumJson.add("spectrums", spectrumsJsonArray);
        spectrumJson.addProperty("viewing", VIEWING);
        spectrumJson.addProperty("refllow", 400);
        return spectrumJson;
    }

    // 根据测量值查找色卡
    public static ColorsBean getColorsBeanByLab(LabRgb labRgb) {
        if (labRgb == null) {
            return null;
        }
        // Overwrites each loaded bean's de with its straight-line Lab distance to the measurement
        // (card 53,14,0 against 50,10,0 gives 5), sorts the list with DeValueComparator and
        // returns its first entry, or null when no cards are stored.
        List<ColorsBean> colorsBeans = ColorsBeanDaoHelper.findAll();
        for (int i = 0; i < colorsBeans.size(); i++) {
            ColorsBean colorsBean = colorsBeans.get(i);
            colorsBean.de = Math.sqrt(
                    (colorsBean.colors_l - labRgb.L) * (colorsBean.colors_l - labRgb.L) +
                            (colorsBean.colors_a - labRgb.a) * (colorsBean.colors_a - labRgb.a) +
                            (colorsBean.colors_b - labRgb.b) * (colorsBean.colors_b - labRgb.b)
            );
        }
        Collections.sort(colorsBeans, new DeValueComparator());
        return colorsBeans.size() > 0 ? colorsBeans.get(0) : null;
    }

    // 计算DL、Da、Db、DC、DH DE CMCDE l c
    public static BatchInfoModel calculateBatchInfo(ColorsBean lab1, ColorsBean lab2, int lightness, int chroma) {
        // Treats lab2 as the reference: differences are lab1 minus lab2, and the CMC weights below
        // come from lab2's lightness, chroma and hue, with lightness and chroma as the l and c
        // divisors.
        BatchInfoModel batchInfoModel = new BatchInfoModel();

        double l1 = lab1.colors_l;
        double a1 = lab1.colors_a;
        double b1 = lab1.colors_b;

        double l2 = lab2.colors_l;
        double a2 = lab2.colors_a;
        double b2 = lab2.colors_b;

        double Ldis = l1 - l2;
        double Adis = a1 - a2;
        double Bdis = b1 - b2;

        batchInfoModel.DL = Ldis;
        batchInfoModel.Da = Adis;
        batchInfoModel.Db = Bdis;

        double c1 = Math.sqrt(a1 * a1 + b1 * b1);
        double c2 = Math.sqrt(a2 * a2 + b2 * b2);

        double c12 = Math.sqrt(Adis * Adis + Bdis * Bdis);

        double Cdis = c1 - c2;
        // DH is what remains of the ab distance after the chroma difference; Adis 3, Bdis 4, Cdis
        // 3 gives c12 5 and DH 4. abs keeps the root real, and DH is never negative.
        double Hdis = Math.sqrt(Math.abs(c12 * c12 - Cdis * Cdis));

        batchInfoModel.DC = Cdis;
        batchInfoModel.DH = Hdis;

        double l = 0.0;
        // Below L 16 a fixed 0.511 replaces the formula; L2 = 50 gives 2.04875 / 1.8825, about
        // 1.088.
        if (l2 >= 16.0) {
            l = 0.040975 * l2 / (1.0 + 0.01765 * l2);
        } else {
            l = 0.511;
        }


        double c = 0.0638 * c2 / (1.0 + 0.0131 * c2) + 0.638;

        // F grows toward 1 with chroma: c2 = 0 gives 0, and c2 = 10 gives sqrt(10000 / 11900),
        // about 0.917.
        double F = Math.sqrt(c2 * c2 * c2 * c2 / (c2 * c2 * c2 * c2 + 1900));

        double h = 0.0;

        // Hue angle of lab2 in degrees from 0 to 360, placed by the signs of a and b; a = b = 0
        // leaves it at 0.
        if (a2 == 0.0 && b2 > 0.0) {
            h = 90.0;
        } else if (a2 == 0.0 && b2 < 0.0) {
            h = 270.0;
        } else if (a2 > 0.0 && b2 >= 0.0) {
            h = Math.atan(b2 / a2) * 180.0 / Math.PI;
        } else if (a2 > 0.0 && b2 < 0.0) {
            h = Math.atan(b2 / a2) * 180.0 / Math.PI + 360.0;
        } else if (a2 < 0.0) {
            h = Math.atan(b2 / a2) * 180.0 / Math.PI + 180.0;
        }

        double t = 0.0;

        if (h < 164.0 || h > 345.0) {
            t = 0.36 + Math.abs(0.4 * Math.cos((h + 35.0) * Math.PI / 180.0));
        } else {
            t = 0.56 + Math.abs(0.2 * Math.cos((h + 168) * Math.PI / 180.0));
        }

        double s = 0.0;

        s = c * (F * t + 1.0 - F);

        // Ldis, Cdis and Hdis are reused, so from here they hold weighted values while DL, DC and
        // DH keep the raw ones; a zero weight skips the division and leaves the raw value.
        if (l != 0.0) {
            Ldis = Ldis / (lightness * l);
        }

        if (c != 0) {
            Cdis = Cdis / (chroma * c);
        }
        if (s != 0) {
            Hdis = Hdis / s;
        }

        double DE = Math.sqrt(
                (lab1.colors_l - lab2.colors_l) * (lab1.colors_l - lab2.colors_l) +
                        (lab1.colors_a - lab2.colors_a) * (lab1.colors_a - lab2.colors_a) +
                        (lab1.colors_b - lab2.colors_b) * (lab1.colors_b - lab2.colors_b)
        );

        batchInfoModel.DE = DE;

        double CMCDE = Math.sqrt(Ldis * Ldis + Cdis * Cdis + Hdis * Hdis);

        batchInfoModel.CMCDE = CMCDE;

        return batchInfoModel;
    }

    /**
     * Averages position by position, adding each value as value / count, so [1,2] and [3,4] give
     * [2,3]. Null or empty input gives null, and a single entry comes back as that same array. The
     * column count comes from the first array, so each later array needs at least that many
     * entries.
     */
    public static float[] calcAvgValue(List<float[]> sciList) {
        if (sciList == null || sciList.size() == 0) {
            return null;
        }
        if (sciList.size() == 1) {
            return sciList.get(0);
        }
        int columnSize = sciList.get(0).length;
        List<List<Float>> valueList = new ArrayList<>();
        for (int i = 0; i < columnSize; i++) {
            List<Float> list = new ArrayList<>();
            valueList.add(list);
        }
        for (int j = 0; j < sciList.size(); j++) {
            for (int i = 0; i < columnSize; i++) {
                valueList.get(i).add(sciList.get(j)[i]);
            }
        }
        float[] avg = new float[columnSize];
        for (int i = 0; i < valueList.size(); i++) {
            float value = 0;
            for (int j = 0; j < valueList.get(i).size(); j++) {
                float devideValue = valueList.get(i).get(j);
                value = value + devideValue / sciList.size();
            }
            avg[i] = value;
        }
        return avg;
    }

    /**
     * Values are split on commas, or on spaces when there is no comma. Blank input gives null.
     * With 35 or more values, a refllow starting "360" skips the first 4; otherwise the first 31
     * are kept. Fewer than 35 values are used as they stand and must number at least 31.
     */
    public static float[] get31Spectrum(String srcSpectrum, String refllow) {
        float[] result = null;
        if (!TextUtils.isEmpty(srcSpectrum)) {
            String split = "\\s+";
            if (srcSpectrum.contains(",")) {
                split = ",";
            }
            String[] srcSpectrums = srcSpectrum.split(split);
            if (srcSpectrums.length >= 35) {
                int offset = 0;
                if (!TextUtils.isEmpty(refllow)) {
                    refllow = refllow.trim();
                    // Only a refllow starting with 360 shifts the window: 35 values with refllow
                    // "360" keep values 5 to 35, and any other refllow keeps values 1 to 31.
                    if (!refllow.startsWith("400") && refllow.startsWith("360")) {
                        offset = 4;
                    }
                }
                String[] srcSpectrumsTemp = new String[31];
                System.arraycopy(srcSpectrums, offset, srcSpectrumsTemp, 0, srcSpectrumsTemp.length);
                srcSpectrums = srcSpectrumsTemp;
            }
            result = new float[31];
            for (int i = 0; i < result.length; i++) {
                result[i] = Float.parseFloat(srcSpectrums[i].trim());
            }
        }
        return result;
    }


    /**
     * Comma-only variant: with 35 or more values the first 4 are always skipped, with no refllow
     * check. Values are parsed as float and widened to double, so they carry float precision;
     * blank input gives null.
     */
    public static double[] get31Spectrum(String srcSpectrum) {
        double[] result = null;
        if (!TextUtils.isEmpty(srcSpectrum)) {
            String[] srcSpectrums = srcSpectrum.split(",");
            if (srcSpectrums.length >= 35) {
                String[] srcSpectrumsTemp = new String[31];
                System.arraycopy(srcSpectrums, 4, srcSpectrumsTemp, 0, srcSpectrumsTemp.length);
                srcSpectrums = srcSpectrumsTemp;
            }
            result = new double[31];
            for (int i = 0; i < result.length; i++) {
                result[i] = Float.parseFloat(srcSpectrums[i].trim());
            }
        }
        return result;
    }
}
