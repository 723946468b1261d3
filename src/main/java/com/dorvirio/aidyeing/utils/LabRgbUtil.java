/*
 * Colorimetry conversions between 31-point spectra, CIE XYZ, Lab and RGB. xyz2LabRgb weights a
 * spectrum with an illuminant's 31 x, y, z values to get XYZ, taking them from a supplied
 * IlluminantWaveResult or from the built-in D65 tables. It then derives Lab and, through LabtoXYZ,
 * a clamped 0-255 RGB. getSpectrum31ByLab runs the other way, fitting a spectrum to a Lab value
 * with a Jama matrix inverse. calculateBatchInfo compares a standard Lab with a sample Lab,
 * lab2LHC gives polar hue and chroma, and the two lookup methods rank every ColorsBean from
 * ColorsBeanDaoHelper by Euclidean Lab distance.
 */
package com.dorvirio.aidyeing.utils;

import Jama.Matrix;

import com.dorvirio.aidyeing.greendao.ColorsBeanDaoHelper;
import com.dorvirio.aidyeing.model.beans.CIEXYZ;
import com.dorvirio.aidyeing.model.beans.LHC;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveBean;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Function: LAB -> RGB算法
 */
public class LabRgbUtil {

    //D65的CIEXYZ三刺激值 "美式" D65
    public static final double[] D65_DEFAULT_CIEXYZ = new double[]{94.8109970093, 100, 107.3040008545};

    /**
     * ‘美式’ d65 标准模型
     */
    public static final double[][] SPECTRUM_D65_X = new double[][]{{
            0.097000003, 0.615999997, 1.659999967, 2.377000094, 3.512000084, 3.789000034, 3.102999926, 1.937000036, 0.746999979, 0.109999999, 0.007, 0.314000011, 1.02699995, 2.174000025, 3.380000114, 4.735000134, 6.080999851, 7.309999943, 8.392999649, 8.602999687, 8.770999908, 7.995999813, 6.475999832, 4.635000229, 3.073999882, 1.814000011, 1.031000018, 0.556999981, 0.261000007, 0.114, 0.057
    }};

    /**
     * Each D65 table is a 1x31 row, so it can be passed to matrixMultiply against a 31x1 spectrum
     * column.
     */
    public static final double[][] SPECTRUM_D65_Y = new double[][]{{
            0.01, 0.064000003, 0.171000004, 0.282999992, 0.549000025, 0.888000011, 1.27699995, 1.817000032, 2.545000076, 3.164000034, 4.309000015, 5.631000042, 6.895999908, 8.13599968, 8.684000015, 8.902999878, 8.61400032, 7.949999809, 7.164000034, 5.945000172, 5.110000134, 4.066999912, 2.99000001, 2.019999981, 1.274999976, 0.723999977, 0.407000005, 0.217999995, 0.101999998, 0.044, 0.022
    }};

    public static final double[][] SPECTRUM_D65_Z = new double[][]{{
            0.43599999, 2.808000088, 7.868000031, 11.70300007, 17.95800018, 20.3579998, 17.86100006, 13.08500004, 7.510000229, 3.743000031, 2.003000021, 1.003999949, 0.528999984, 0.270999998, 0.115999997, 0.029999999, -0.003, 0.001, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000, 0.000
    }};

    /**
     * Fits a 31-value spectrum whose XYZ under the given illuminant matches the Lab value; a null
     * illuminant returns null.
     */
    public static float[] getSpectrum31ByLab(IlluminantWaveResult model, double l, double a, double b) {

        //用光源31波长的XYZ将XYZ还原为31波长数据
        if (model == null) {
            return null;
        }

        double[][] d65XYZ = new double[31][3];

        // Each wave fills one row of x, y, z weights; rows past the list's size stay zero.
        for (int i = 0; i < model.waves.size(); i++) {
            IlluminantWaveBean waveModel = model.waves.get(i);
            d65XYZ[i] = new double[]{waveModel.x, waveModel.y, waveModel.z};
        }

        Matrix d65XYZM = new Matrix(d65XYZ);
        // For this 31x3 matrix, Jama's inverse() solves by QR decomposition and gives a 3x31
        // least-squares inverse.
        Matrix d65XYZMInv = d65XYZM.inverse();

        // The white point is passed divided by 100 because LabtoXYZ multiplies its result by 100,
        // so the XYZ ends on the same scale as x0, y0 and z0.
        CIEXYZ ciexyz = LabtoXYZ(l, a, b, model.x0 / 100.0, model.y0 / 100.0, model.z0 / 100.0);
        double[][] sci = {
                {ciexyz.x,
                        ciexyz.y,
                        ciexyz.z}
        };

        Matrix aMatrix = new Matrix(sci);
        // A 1x3 XYZ row times the 3x31 inverse gives a 1x31 row, which is copied out below.
        Matrix spectrum31Matrix = aMatrix.times(d65XYZMInv);

        //数组转换
        float[] spectrum31 = new float[31];
        if (spectrum31Matrix.getArray() != null && spectrum31Matrix.getArray()[0].length > 0) {
            for (int i = 0; i < spectrum31Matrix.getArray()[0].length; i++) {
                spectrum31[i] = (float) spectrum31Matrix.getArray()[0][i];
            }
        }
        return spectrum31;
    }

    /**
     * Multiplies the two matrices but returns only the final element of the product; a 1x31 row
     * times a 31x1 column gives a 1x1 product, so that element is their dot product.
     */
    public static double matrixMultiply(double[][] xMatrix, double[][] spectrumMatrix) {
        double z2 = 0;
        double[][] rtnValue = new double[xMatrix.length][spectrumMatrix[0].length];
        for (int i = 0; i < rtnValue.length; i++) {
            for (int j = 0; j < rtnValue[0].length; j++) {
                for (int k = 0; k < spectrumMatrix.length; k++) {
                    rtnValue[i][j] += xMatrix[i][k] * spectrumMatrix[k][j];
                }
            }
        }

        // 返回结果矩阵的最后一个元素
        for (int i = 0; i < rtnValue.length; i++) {
            for (int j = 0; j < rtnValue[0].length; j++) {
                z2 = rtnValue[i][j];
            }
        }
        return z2;
    }

    /**
     * Uses the built-in D65 tables and D65_DEFAULT_CIEXYZ.
     */
    public static LabRgbModel xyz2LabRgb(float[] sciArray) {
        return xyz2LabRgb(sciArray, null);
    }

    /**
     * 计算标准物理公式 XZYToLab / Lab To RGB
     *
     * @param sciArray 传入波长数组（只支持31波长）
     * @return result
     */
    public static LabRgbModel xyz2LabRgb(float[] sciArray, IlluminantWaveResult model) {
        //光源31波长的XYZ，为空时使用默认D65
        double[][] d65XWave;
        double[][] d65YWave;
        double[][] d65ZWave;
        double[] d65CIEXYZ;
        // Supplied illuminant weights and white point replace the D65 ones; samples past the wave
        // list stay zero.
        if (model != null) {
            d65XWave = new double[1][31];
            d65YWave = new double[1][31];
            d65ZWave = new double[1][31];
            for (int i = 0; i < model.waves.size(); i++) {
                IlluminantWaveBean waveModel = model.waves.get(i);
                d65XWave[0][i] = waveModel.x;
                d65YWave[0][i] = waveModel.y;
                d65ZWave[0][i] = waveModel.z;
            }
            d65CIEXYZ = new double[]{model.x0, model.y0, model.z0};
        } else {
            d65XWave = SPECTRUM_D65_X;
            d65YWave = SPECTRUM_D65_Y;
            d65ZWave = SPECTRUM_D65_Z;
            d65CIEXYZ = D65_DEFAULT_CIEXYZ;
        }

        // The spectrum becomes a 31x1 column, and a shorter array leaves its trailing rows zero.
        double[][] sci = new double[31][1];
        for (int i = 0; i < sciArray.length; i++) {
            sci[i][0] = sciArray[i];
        }

        //XYZ Final
        double X = matrixMultiply(d65XWave, sci);
        double Y = matrixMultiply(d65YWave, sci);
        double Z = matrixMultiply(d65ZWave, sci);

        LabRgbModel result = new LabRgbModel();
        // Each tristimulus value is divided by the matching white value, so a sample equal to the
        // white point gives Fxyz(1) = 1, L = 116 - 16 = 100 and a = b = 0.
        result.L = 116 * Fxyz(Y / 100 / (d65CIEXYZ[1] / 100)) - 16;
        result.a = 500 * (Fxyz(X / 100 / (d65CIEXYZ[0] / 100)) - Fxyz(Y / 100 / (d65CIEXYZ[1] / 100)));
        result.b = 200 * (Fxyz(Y / 100 / (d65CIEXYZ[1] / 100)) - Fxyz(Z / 100 / (d65CIEXYZ[2] / 100)));

        //根据公式计算XRite标准LAB，CIEXYZ
        CIEXYZ ciexyz = LabtoXYZ(result.L, result.a, result.b, d65CIEXYZ[0] / 100, d65CIEXYZ[1] / 100, d65CIEXYZ[2] / 100);

        // ArgusUtils.formatDouble is applied only after LabtoXYZ has already used the unformatted
        // L, a and b, so the RGB below comes from full precision.
        result.L = ArgusUtils.formatDouble(result.L);
        result.a = ArgusUtils.formatDouble(result.a);
        result.b = ArgusUtils.formatDouble(result.b);

        double vr = 0;
        double vg = 0;
        double vb = 0;

        // XYZ is divided by 100 and mixed into linear red, green and blue with a fixed 3x3 matrix.
        double var_R = (ciexyz.x / 100 * 3.2410 - ciexyz.y / 100 * 1.5374 - ciexyz.z / 100 * 0.4986);
        double var_G = (-ciexyz.x / 100 * 0.9692 + ciexyz.y / 100 * 1.8760 + ciexyz.z / 100 * 0.0416);
        double var_B = (ciexyz.x / 100 * 0.0556 - ciexyz.y / 100 * 0.2040 + ciexyz.z / 100 * 1.0570);

        //小于等于0.0031308的按照（var_R*12.92）算，大于的话按照（1.055*（var_R*0.416次方）-0.055）算
        if (var_R <= 0.0031308) {
            vr = var_R * 12.92;
        } else {
            // 0.4166666666666667 equals 1/2.4.
            vr = 1.055 * Math.pow(var_R, 0.4166666666666667) - 0.055;
        }
        if (var_G <= 0.0031308) {
            vg = var_G * 12.92;
        } else {
            vg = 1.055 * Math.pow(var_G, 0.4166666666666667) - 0.055;
        }
        if (var_B <= 0.0031308) {
            vb = var_B * 12.92;
        } else {
            vb = 1.055 * Math.pow(var_B, 0.4166666666666667) - 0.055;
        }

        //在公式的结果乘以255
        double rtnR = vr * 255;
        // The linear branch can go negative and the power branch can exceed 1, so these values may
        // fall outside 0-255 until the clamp below.
        double rtnG = vg * 255;
        double rtnB = vb * 255;

        // Values above 255 become 255 and values below 0 become 0; the rest are truncated, so
        // 254.9 gives 254.
        result.red = rtnR > 255 ? 255 : ((int) (rtnR < 0 ? 0 : rtnR));
        result.green = rtnG > 255 ? 255 : ((int) (rtnG < 0 ? 0 : rtnG));
        result.blue = rtnB > 255 ? 255 : ((int) (rtnB < 0 ? 0 : rtnB));

        return result;
    }

    /**
     * Inverts the Lab formulas for a reference white x, y, z on a 0-1 scale: each component is
     * cubed above 6/29, otherwise it is taken from the linear segment, and the result is scaled by
     * 100.
     */
    public static CIEXYZ LabtoXYZ(double l, double a, double b, double x, double y, double z) {
        //计算XYZ，还原公式
        double l1 = (l + 16) / 116;
        // a1 and a2 are the X and Z counterparts of l1, offset by a/500 and -b/200.
        double a1 = l1 + a / 500;
        double a2 = l1 - b / 200;
        // 0.04280618311533888 is (6/29)^2 = 36/841, which makes the linear branch 3(6/29)^2(t -
        // 4/29) times the white value.
        double x1 = a1 > 6d / 29 ? x * (a1 * a1 * a1) : (a1 - 4.0d / 29) * 3 * 0.04280618311533888 * x;
        double y1 = l1 > 6d / 29 ? y * (l1 * l1 * l1) : (l1 - 4.0d / 29) * 3 * 0.04280618311533888 * y;
        double z1 = a2 > 6d / 29 ? z * (a2 * a2 * a2) : (a2 - 4.0d / 29) * 3 * 0.04280618311533888 * z;
        CIEXYZ ciexyz = new CIEXYZ(x1, y1, z1);
        ciexyz.x = ciexyz.x * 100;
        ciexyz.y = ciexyz.y * 100;
        ciexyz.z = ciexyz.z * 100;
        return ciexyz;
    }

    /**
     * Forward Lab companding: cube root above 0.008856 and 7.787x + 16/116 below it, so x = 0.001
     * gives about 0.1457.
     */
    private static double Fxyz(double x) {
        double t = x;
        if (x > 0.008856) {
            t = Math.pow(x, 1 / 3.0);
        } else {
            t = 7.787 * t + 16 / 116.0;
        }
        return t;
    }

    /**
     * 获取批次DE
     *
     * @param lab_m 标准LAB值
     * @param lab_s 样品LAB值
     * @param l     亮度指数
     * @param c     彩度指数
     */
    public static BatchInfoModel calculateBatchInfo(ColorsBean lab_m, ColorsBean lab_s, int l, int c) {
        BatchInfoModel ciede2000Result = new BatchInfoModel();
        double[] lab2 = new double[]{lab_m.getColors_l(), lab_m.getColors_a(), lab_m.getColors_b()};
        // Differences run standard minus sample, so a lighter standard gives a positive DL.
        double[] diff = new double[]{(lab_m.getColors_l() - lab_s.getColors_l()), (lab_m.getColors_a() - lab_s.getColors_a()), (lab_m.getColors_b() - lab_s.getColors_b())};
        ciede2000Result.DL = diff[0];
        ciede2000Result.Da = diff[1];
        ciede2000Result.Db = diff[2];

        //DC = sqrt(a1^2+b1^2) - sqrt(a2^2+b2^2);
        double DC = Math.sqrt((lab_m.getColors_a() * lab_m.getColors_a() + lab_m.getColors_b() * lab_m.getColors_b())) - Math.sqrt((lab_s.getColors_a() * lab_s.getColors_a() + lab_s.getColors_b() * lab_s.getColors_b()));
        //DH = sqrt(|daa^2 + dbb^2 - DC^2|);
        double DH = Math.sqrt(Math.abs(Math.sqrt(diff[1] * diff[1] + diff[2] * diff[2]) * Math.sqrt(diff[1] * diff[1] + diff[2] * diff[2]) - DC * DC));

        // DC is the standard's chroma minus the sample's chroma. DH squares the root of Da^2 +
        // Db^2 again, so it is sqrt(|Da^2 + Db^2 - DC^2|), and the absolute value keeps the root
        // real.
        ciede2000Result.DC = DC;
        ciede2000Result.DH = DH;

        double a2 = lab_m.getColors_a();
        double b2 = lab_m.getColors_b();

        double SL, SC, SH;
        double delta_L, delta_C, delta_H;
        double h_bar2;
        double T;

        // All the weighting terms use only the standard's L, a and b; SL becomes the constant
        // 0.511 below L = 16.
        if (lab2[0] >= 16) {
            SL = 0.040975 * lab2[0] / (1 + 0.01765 * lab2[0]);
        } else {
            SL = 0.511;
        }

        // SC is at least 0.638 even at zero chroma, so the chroma division below always runs.
        SC = 0.0638 * (Math.sqrt((a2 * a2 + b2 * b2))) / (1 + 0.0131 * Math.sqrt((a2 * a2 + b2 * b2))) + 0.638;

        double C2 = Math.sqrt((a2 * a2 + b2 * b2));
        // G rises from 0 toward 1 as the standard's chroma grows, and C = 0 gives G = 0.
        double G = Math.sqrt(C2 * C2 * C2 * C2 / (C2 * C2 * C2 * C2 + 1900));
        // Hue angle in degrees from 0 up to 360, built from atan quadrant by quadrant; a = b = 0
        // falls through to 0. For a = -10 and b = 10, atan(-1) = -45, plus 180 gives 135.
        if (a2 == 0 && b2 > 0) {
            h_bar2 = 90;
        } else if (a2 == 0 && b2 < 0) {
            h_bar2 = 270;
        } else if (a2 > 0 && b2 >= 0) {
            h_bar2 = 180 * Math.atan(b2 / a2) / Math.PI;
        } else if (a2 > 0 && b2 < 0) {
            h_bar2 = 180 * Math.atan(b2 / a2) / Math.PI + 360;
        } else if (a2 < 0) {
            h_bar2 = 180 * Math.atan(b2 / a2) / Math.PI + 180;
        } else {
            h_bar2 = 0;
        }

        // Outside 164-345 degrees T uses the cos(h + 35) form, so at h = 135 it is 0.4 * |cos 170|
        // + 0.36, about 0.754.
        if (h_bar2 < 164 || h_bar2 > 345) {
            T = 0.4 * Math.abs(Math.cos((h_bar2 + 35) * Math.PI / 180)) + 0.36;
        } else {
            T = 0.2 * Math.abs(Math.cos((h_bar2 + 168) * Math.PI / 180)) + 0.56;

        }
        // SH blends T into SC by G, so zero chroma gives SH = SC.
        SH = (G * T + 1 - G) * SC;

        // Kl and Kc are the caller's lightness and chroma weights, as in an l:c ratio; the hue
        // weight is fixed at 1.
        double Kl = l;
        double Kc = c;

        double KH = 1;

        delta_L = diff[0];
        delta_C = DC;
        delta_H = DH;

        // Each difference is divided by its weighted scale only when the scale is non-zero;
        // otherwise the raw difference is kept.
        if (SL != 0) {
            delta_L = (delta_L / (Kl * SL));
        }
        if (SC != 0) {
            delta_C = (delta_C / (Kc * SC));
        }
        if (SH != 0) {
            delta_H = (delta_H / (KH * SH));
        }

        // DE is the plain Euclidean distance of the Lab differences and ignores the weights; CMCDE
        // combines the weighted differences.
        ciede2000Result.DE = Math.sqrt((lab_m.getColors_l() - lab_s.getColors_l()) * (lab_m.getColors_l() - lab_s.getColors_l())
                + (lab_m.getColors_a() - lab_s.getColors_a()) * (lab_m.getColors_a() - lab_s.getColors_a())
                + (lab_m.getColors_b() - lab_s.getColors_b()) * (lab_m.getColors_b() - lab_s.getColors_b()));
        ciede2000Result.CMCDE = Math.sqrt(delta_L * delta_L + delta_C * delta_C + delta_H * delta_H);
        return ciede2000Result;
    }


    /**
     * Converts Lab to lightness, hue in degrees and chroma. atan2 gives -180 to 180 and a negative
     * b adds 360, so a = 0, b = -5 gives -90 + 360 = 270 with C = 5.
     */
    public static LHC lab2LHC(double l, double a, double b) {
        double h;
        double bh = Math.atan2(b, a);
        bh = bh * 180.0 / Math.PI;
        if (b >= 0.0) {
            h = bh;
        } else {
            h = bh + 360;
        }
        double c = Math.sqrt(a * a + b * b);
        return new LHC(l, h, c);
    }

    /**
     * Loads every stored colour, sorts it with DeValueComparator by the distance set below, and
     * returns at most deCount beans from the front. A deCount of zero or less gives an empty list,
     * and a null measurement gives null.
     */
    public static ArrayList<ColorsBean> getDeValueList(LabRgbModel labRgbModel, int deCount) {
        if (labRgbModel == null) {
            return null;
        }
        List<ColorsBean> list = ColorsBeanDaoHelper.findAll();
        for (int i = 0; i < list.size(); i++) {
            ColorsBean cb = list.get(i);
            // The beans from findAll are changed in place, so their de field keeps the distance to
            // this measurement after the call.
            cb.de = Math.sqrt(
                    (cb.colors_l - labRgbModel.L) * (cb.colors_l - labRgbModel.L) +
                            (cb.colors_a - labRgbModel.a) * (cb.colors_a - labRgbModel.a) +
                            (cb.colors_b - labRgbModel.b) * (cb.colors_b - labRgbModel.b));
        }
        Collections.sort(list, new DeValueComparator());

        ArrayList<ColorsBean> deList = new ArrayList<>();
        int index = 0;
        while (index < deCount && index < list.size()) {
            deList.add(list.get(index));
            index++;
        }
        return deList;
    }

    /**
     * Runs the same distance pass and sort as getDeValueList but keeps only the first bean.
     * Returns null when the measurement is null or nothing is stored.
     */
    public static ColorsBean getColorsBeanByLab(LabRgbModel labRgbModel) {
        if (labRgbModel == null) {
            return null;
        }
        ColorsBean colorsBean = null;
        List<ColorsBean> list = ColorsBeanDaoHelper.findAll();
        for (int i = 0; i < list.size(); i++) {
            ColorsBean cb = list.get(i);
            cb.de = Math.sqrt(
                    (cb.colors_l - labRgbModel.getL()) * (cb.colors_l - labRgbModel.getL()) +
                            (cb.colors_a - labRgbModel.getA()) * (cb.colors_a - labRgbModel.getA()) +
                            (cb.colors_b - labRgbModel.getB()) * (cb.colors_b - labRgbModel.getB()));
        }
        Collections.sort(list, new DeValueComparator());

        if (list.size() > 0) {
            colorsBean = list.get(0);
        }

        return colorsBean;
    }
}
