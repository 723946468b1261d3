/*
 * Sends error-level messages to Android's log under one shared tag.
 */
package com.dorvirio.aidyeing.utils;

import android.util.Log;

public class LogTool {
    private static final String TAG = "aidyeing";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
