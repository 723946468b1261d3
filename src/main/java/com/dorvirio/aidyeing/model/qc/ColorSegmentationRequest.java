/*
 * Pairs one mission id with a list of product controller ids. Unlike the other models it does not
 * implement Parcelable, and toString prints both fields.
 */
package com.dorvirio.aidyeing.model.qc;

import java.util.List;

public class ColorSegmentationRequest {
    public int MissionId;
    public List<Integer> ProductControllerId;

    @Override
    public String toString() {
        return "ColorSegmentationRequest{" +
                "MissionId=" + MissionId +
                ", ProductControllerId=" + ProductControllerId +
                '}';
    }
}
