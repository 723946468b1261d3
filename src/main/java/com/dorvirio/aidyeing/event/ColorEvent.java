/*
 * Carries a single ColorsBean as a mutable message in one object; the message may be null.
 */
package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.device.ColorsBean;

public class ColorEvent {
    private ColorsBean message;
    public ColorEvent(ColorsBean message) {
        this.message = message;
    }
    public ColorsBean getMessage() {
        return message;
    }
    public void setMessage(ColorsBean message) {
        this.message = message;
    }
}
