package com.dorvirio.aidyeing.event;

/**
 * Connection state of the instrument: BLeService.STATE_CONNECTED (2) or STATE_DISCONNECTED (0).
 */
public class BluetoothStateEvent {
    public int status;

    public BluetoothStateEvent(int status) {
        this.status = status;
    }
}
