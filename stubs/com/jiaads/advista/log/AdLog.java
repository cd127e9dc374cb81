// Stand-in for the JiaTou (AdVista) SDK's AdLog.
package com.jiaads.advista.log;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
