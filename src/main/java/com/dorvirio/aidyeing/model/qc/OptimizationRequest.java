/*
 * Pairs a mission id with a list of OptimizationInfo entries; toString prints both, showing null
 * for a list that was never assigned.
 */
package com.dorvirio.aidyeing.model.qc;

import java.util.List;

public class OptimizationRequest {
    public int MissionId;

    public List<OptimizationInfo> productControllerInfos;

    @Override
    public String toString() {
        return "OptimizationRequest{" +
                "MissionId=" + MissionId +
                ", productControllerInfos=" + productControllerInfos +
                '}';
    }
}
