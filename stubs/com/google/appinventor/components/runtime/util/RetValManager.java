package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Plain stand-in for the runtime's link to the blocks editor; no editor is connected here, so an
 * error sent to it is logged.
 */
public class RetValManager {
    private static final String LOG_TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(LOG_TAG, "sendError: " + error);
    }
}
