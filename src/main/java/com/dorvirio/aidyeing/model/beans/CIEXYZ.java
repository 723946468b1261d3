package com.dorvirio.aidyeing.model.beans;

/**
 * Holds one x, y, z triple. The fields are public, so they can change after construction.
 */
public class CIEXYZ {
    public double x;

    public double y;

    public double z;

    public CIEXYZ(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
