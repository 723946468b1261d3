package com.dorvirio.aidyeing.net.core.model;

/**
 * The x, y, z weights of one 10 nm band of an illuminant's weighting table.
 */
public class IlluminantWaveBean {
    public double x;
    public double y;
    public double z;
}
