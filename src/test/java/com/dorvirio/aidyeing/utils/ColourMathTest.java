/*
 * Checks the colour maths against hand-worked values: xyz2LabRgb on flat 31-point reflectances,
 * both calculateBatchInfo versions on pairs of Lab colours with CMC weights 2 and 1, and
 * get31Spectrum on two separator styles, with small tolerances for rounding in the worked figures.
 */
package com.dorvirio.aidyeing.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;

import org.junit.Test;

/** The app's local colorimetry: spectrum to Lab (D65/10°), dE and CMC(l:c). */
public class ColourMathTest {

    @Test
    public void flatSpectraGiveNeutralLab() {
        // A reflectance of 1 at all 31 points matches the reference white, so L must be 100 with a
        // and b at zero.
        float[] white = new float[31];
        Arrays.fill(white, 1f);
        LabRgbModel w = LabRgbUtil.xyz2LabRgb(white);
        assertEquals(100, w.L, 0.2);
        assertEquals(0, w.a, 0.3);
        assertEquals(0, w.b, 0.3);
        assertEquals(255, w.red, 1);

        float[] grey = new float[31];
        Arrays.fill(grey, 0.5f);
        LabRgbModel g = LabRgbUtil.xyz2LabRgb(grey);
        // L* = 116 * 0.5^(1/3) - 16
        assertEquals(76.07, g.L, 0.2);
        // X/Xn and Y/Yn are both 0.5, so their cube roots cancel in a.
        assertEquals(0, g.a, 0.3);
    }

    @Test
    public void lightnessDifferenceGivesDeAndCmc() {
        // Only L differs, by 60 - 50 = 10, so DE equals DL, and DL is positive when the first
        // colour is the lighter one.
        BatchInfoModel m = SpectrumUtil.calculateBatchInfo(lab(60, 0, 0), lab(50, 0, 0), 2, 1);
        assertEquals(10, m.DE, 1e-9);
        assertEquals(10, m.DL, 1e-9);
        // SL at L 50 = 0.040975 * 50 / (1 + 0.01765 * 50) = 1.08831; CMC(2:1) = 10 / (2 * SL)
        assertEquals(4.5943, m.CMCDE, 1e-3);
        assertEquals(0, SpectrumUtil.calculateBatchInfo(lab(40, 20, -10), lab(40, 20, -10), 2, 1).CMCDE, 1e-9);
    }

    @Test
    public void cmcUsesTheBlueHueTermFrom164To345Degrees() {
        // Sample hue 225°: T = 0.56 + |0.2 cos(393°)| = 0.72773, SC = 1.95468, F = 0.99852,
        // dC = 7.7712, dH = 6.2935; CMC(2:1) = sqrt((dC / SC)² + (dH / SH)²)
        assertEquals(5.9463, SpectrumUtil.calculateBatchInfo(lab(50, -20, -30), lab(50, -20, -20), 2, 1).CMCDE, 1e-3);
        // LabRgbUtil takes the standard first (lab_m) and weights on it: hue 236.3°, T = 0.70311,
        // SC = 2.20038, F = 0.99944, same dC and dH
        assertEquals(5.3864, LabRgbUtil.calculateBatchInfo(lab(50, -20, -30), lab(50, -20, -20), 2, 1).CMCDE, 1e-3);
    }

    @Test
    public void spectrumStringsSplitOnCommasOrSpaces() {
        // Each string holds 0 to 30, which is 31 values; index 30 reads 30 only if the repeated
        // spaces split cleanly.
        StringBuilder commas = new StringBuilder("0");
        StringBuilder spaces = new StringBuilder("0");
        for (int i = 1; i < 31; i++) {
            commas.append(", ").append(i);
            spaces.append("  ").append(i);
        }
        assertEquals(30, SpectrumUtil.get31Spectrum(commas.toString(), null)[30], 0);
        assertEquals(30, SpectrumUtil.get31Spectrum(spaces.toString(), null)[30], 0);
    }

    private static ColorsBean lab(double l, double a, double b) {
        ColorsBean bean = new ColorsBean();
        bean.colors_l = l;
        bean.colors_a = a;
        bean.colors_b = b;
        return bean;
    }
}
