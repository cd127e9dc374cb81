package cn.evvitra.ad.inland.support;

import android.util.Log;

/**
 * Error log of the ad SDK helpers.
 */
public final class Logger2 {
    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logError(String tag, Throwable e) {
        error(tag, e);
    }
}
