package com.dorvirio.aidyeing.model.beans;

/**
 * Feasibility of a colour on one fabric: status 0 while calculating, then 1 good, 2 fair, 3 poor,
 * with the CMC(2:1) and dE of the best formula.
 */
public class FabricImplBean {
    public String fabricName;
    public int status;
    public double decmc;
    public double de;

    public FabricImplBean(String fabricName) {
        this.fabricName = fabricName;
    }
}
