package com.dorvirio.aidyeing.event;

/**
 * A colour card removed from the pick list, by number.
 */
public class ColorCardEvent {
    private final String colorNo;

    public ColorCardEvent(String colorNo) {
        this.colorNo = colorNo;
    }

    public String getColorNo() {
        return colorNo;
    }
}
