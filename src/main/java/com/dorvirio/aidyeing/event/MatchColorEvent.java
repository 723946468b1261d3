/*
 * Event object holding a single ColorsBean that can be read or replaced.
 */
package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.dao.ColorsBean;

public class MatchColorEvent {
    public ColorsBean getMessage() {
        return message;
    }

    public void setMessage(ColorsBean message) {
        this.message = message;
    }

    private ColorsBean message;

    public MatchColorEvent(ColorsBean message) {
        this.message = message;
    }
}
