package com.dorvirio.aidyeing.net.core.model;

import java.util.List;

/**
 * An illuminant's 31-band weighting table (400 to 700 nm) and its white point.
 */
public class IlluminantWaveResult {
    public String name;
    public double x0;
    public double y0;
    public double z0;
    public List<IlluminantWaveBean> waves;
}
