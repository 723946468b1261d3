/*
 * Request data pairing an illuminant id with a list of spectrum values; toString prints both for
 * logging.
 */
package com.dorvirio.aidyeing.model.qc;

import java.util.List;

public class SpectrumToColorRequest {
    public int illuminantId;
    public List<Float> spectrum;

    @Override
    public String toString() {
        return "SpectrumToColorRequest{" +
                "illuminantId=" + illuminantId +
                ", spectrum=" + spectrum +
                '}';
    }
}
