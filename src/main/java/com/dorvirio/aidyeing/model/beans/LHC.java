/*
 * Holds three doubles L, H and C, set by the single constructor in that order.
 */
package com.dorvirio.aidyeing.model.beans;

public class LHC {
    public double L;

    public double H;

    public double C;

    public LHC(double _L, double _H, double _C) {
        this.L = _L;
        this.H = _H;
        this.C = _C;
    }
}
