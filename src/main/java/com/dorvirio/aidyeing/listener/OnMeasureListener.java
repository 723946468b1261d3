/*
 * Callback that delivers measured raw spectra, one float array each, plus the measure mode.
 */
package com.dorvirio.aidyeing.listener;

import java.util.List;

public interface OnMeasureListener {
    void onMeasureListener(List<float[]> rawSpectrums, int measureModel);
}
