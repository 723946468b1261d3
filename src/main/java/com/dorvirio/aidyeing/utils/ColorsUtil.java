/*
 * Helpers for 31-point spectral arrays: a fixed reference spectrum, parsing from comma text,
 * averaging several readings, and copying or scaling by 100. It also builds a hue-lightness-chroma
 * code string from Lab through LabRgbUtil.lab2LHC. The copy, multiply and divide helpers each
 * allocate a new WAVE_SIZE array, so a shorter input comes back zero-padded to 31 entries. No
 * state is kept between calls.
 */
package com.dorvirio.aidyeing.utils;

import android.text.TextUtils;

import com.dorvirio.aidyeing.model.beans.LHC;
import com.dorvirio.aidyeing.model.device.LabRgbModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ColorsUtil {

    /**
     * Number of spectral samples that the result arrays here are sized to.
     */
    private static final int WAVE_SIZE = 31;

    public static float[] getSpectrums() {
        float[] spectrums = new float[31];
        int i = 0;
        // Thirty-one comma-separated percentages, parsed in order and each divided by 100, so the
        // first becomes 19.737263 / 100 = 0.19737263.
        String[] waveStr = "19.7372630000,17.9049610000,15.0619850000,11.8176360000,9.1364060000,7.0842180000,5.6736390000,4.7929270000,4.1631880000,3.7261960000,3.4612260000,3.2478890000,3.1705220000,3.1593610000,3.2409350000,3.4220710000,3.7349980000,4.9203060000,8.2885530000,15.4484170000,26.6598910000,40.2839390000,53.1771320000,64.9126130000,73.8411180000,80.0186840000,83.8239670000,85.6749040000,86.8963700000,86.5057370000,86.6070710000"
                .split(",");
        for (String vs : waveStr) {
            spectrums[i] = Float.parseFloat(vs) / 100f;
            i++;
        }
        return spectrums;
    }

    /**
     * 平均值
     */
    public static float[] calcAvgValue(List<float[]> sciList) {
        // Null or empty input yields null rather than an empty array.
        if (sciList == null || sciList.size() == 0) {
            return null;
        }
        if (sciList.size() == 1) {
            // A single reading is returned as the same array object, not a copy.
            return sciList.get(0);
        }

        //整理N * arrayLength的数组为arrarLength * N的二维数组便于求平均
        int arrayLength = sciList.get(0).length;
        List<List<Float>> listArray = new ArrayList<List<Float>>();
        for (int cIndex = 0; cIndex < arrayLength; cIndex++) {
            List<Float> floatArr = new ArrayList<>();
            listArray.add(floatArr);
        }

        for (int r = 0; r < sciList.size(); r++) {
            for (int c = 0; c < arrayLength; c++) {
                listArray.get(c).add(sciList.get(r)[c]);
            }
        }

        float[] rtnAvgs = new float[WAVE_SIZE];
        for (int r = 0; r < listArray.size(); r++) {
            float avgColumn = 0;
            for (int c = 0; c < listArray.get(r).size(); c++) {
                // Each term is divided by the reading count before it is added, so two readings of
                // 0.2 and 0.4 at one wavelength give 0.1 + 0.2 = 0.3.
                avgColumn += listArray.get(r).get(c) / sciList.size();
            }
            rtnAvgs[r] = avgColumn;
        }
        return rtnAvgs;
    }

    public static float[] get31Spectrum(String spectrum) {
        float[] floatResult = null;
        if (!TextUtils.isEmpty(spectrum)) {
            String[] split = spectrum.split(",");
            if (split.length == 35) {
                // 35个值时跳过前4个，只取31波长
                String[] split31 = new String[WAVE_SIZE];
                System.arraycopy(split, 4, split31, 0, WAVE_SIZE);
                split = split31;
            }
            // Text of any length other than 35 is parsed as given into a 31-slot array; null or
            // empty text returns null.
            floatResult = new float[WAVE_SIZE];
            for (int i = 0; i < split.length; i++) {
                float f = Float.parseFloat(split[i].trim());
                floatResult[i] = f;
            }
        }
        return floatResult;
    }

    public static float[] copySpectrumArray(float[] sciArray) {
        float[] copySci = new float[WAVE_SIZE];
        if (sciArray != null && sciArray.length > 0) {
            // Only the input's own length is copied; slots past it stay 0.
            System.arraycopy(sciArray, 0, copySci, 0, sciArray.length);
        }
        return copySci;
    }

    public static float[] getSpectrumMultiply100(float[] sciArray) {
        float[] sciResult = new float[WAVE_SIZE];
        if (sciArray != null && sciArray.length > 0) {
            for (int i = 0; i < sciArray.length; i++) {
                sciResult[i] = sciArray[i] * 100;
            }
        }
        return sciResult;
    }

    public static float[] getSpectrumDivide100(float[] sciArray) {
        float[] sciResult = new float[WAVE_SIZE];
        if (sciArray != null && sciArray.length > 0) {
            for (int i = 0; i < sciArray.length; i++) {
                // Reverse of getSpectrumMultiply100, so 25.3 becomes 0.253; slots past the input's
                // length stay 0.
                sciResult[i] = sciArray[i] / 100;
            }
        }
        return sciResult;
    }

    /**
     * Code of a measured colour in the card pattern "hue-lightness-chroma": hue in 160 steps of
     * 2.25 degrees (001-160), L* and C* rounded to 00-99.
     */
    public static String getCustomCode(LabRgbModel model) {
        LHC lhc = LabRgbUtil.lab2LHC(model.L, model.a, model.b);
        // Hue steps wrap around: H = 359 gives round(159.56) = 160, 160 % 160 = 0, plus 1 = 001,
        // the same code as H = 0.
        int hue = (int) Math.round(lhc.H / 2.25) % 160 + 1;
        // L* and C* are rounded and then clamped, so C* = 123.4 is written as 99 and any negative
        // value as 00.
        int l = (int) Math.max(0, Math.min(99, Math.round(lhc.L)));
        int c = (int) Math.max(0, Math.min(99, Math.round(lhc.C)));
        return String.format(Locale.US, "%03d-%02d-%02d", hue, l, c);
    }
}
