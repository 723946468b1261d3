/*
 * Stores the application context statically for callers without a Context; getContext returns null
 * until init runs.
 */
package com.dorvirio.aidyeing.utils;

import android.content.Context;

public class Utils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The application context, set by ArgusApp.onCreate.
     */
    public static Context getContext() {
        return sContext;
    }
}
