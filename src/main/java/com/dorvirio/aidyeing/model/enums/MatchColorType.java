/*
 * Five colour-matching modes, identified only by their constant names.
 */
package com.dorvirio.aidyeing.model.enums;

public enum MatchColorType {

    POINT31, LAB, COLORO, XIAOMENG, QTX
}
