/*
 * Event object carrying one ColorsBean, which can be replaced through setMessage.
 */
package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.dao.ColorsBean;

public class ColorsCallbackEvent {
    public ColorsBean getMessage() {
        return message;
    }

    public void setMessage(ColorsBean message) {
        this.message = message;
    }

    private ColorsBean message;

    public ColorsCallbackEvent(ColorsBean message) {
        this.message = message;
    }
}
