/*
 * Event object carrying a color number string.
 */
package com.dorvirio.aidyeing.event;

public class ColorsSearchEvent {
    public String colorNo;

    public ColorsSearchEvent(String colorNo) {
        this.colorNo = colorNo;
    }
}
