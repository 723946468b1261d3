/*
 * Two entry modes, MATCH_COLOR and QC; their ordinals follow declaration order.
 */
package com.dorvirio.aidyeing.model.enums;

public enum EnterQTXType {
    MATCH_COLOR, QC
}
