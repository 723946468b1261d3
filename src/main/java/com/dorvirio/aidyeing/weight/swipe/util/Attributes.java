package com.dorvirio.aidyeing.weight.swipe.util;

/**
 * Swipe-list settings.
 */
public class Attributes {

    /**
     * Single keeps at most one row open; Multiple lets rows stay open together.
     */
    public enum Mode {
        Single, Multiple
    }
}
