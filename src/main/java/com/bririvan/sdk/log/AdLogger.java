/*
 * Writes info and debug messages to the Android log under the single tag DMAdSdk.
 */
package com.bririvan.sdk.log;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "DMAdSdk";

    private AdLogger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
