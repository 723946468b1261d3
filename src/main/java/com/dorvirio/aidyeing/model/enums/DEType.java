/*
 * Colour-difference formulas, each tagged with a fixed integer code that getType returns.
 */
package com.dorvirio.aidyeing.model.enums;

public enum DEType {
    //CMCDE2:1
    CMCDE21(1),
    //CIEDE2000
    CIEDE(2);

    private final int type;

    DEType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
