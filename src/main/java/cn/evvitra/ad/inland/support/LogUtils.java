package cn.evvitra.ad.inland.support;

import android.util.Log;

public final class LogUtils {
    /**
     * Logs at the given Android priority, with the stack trace of the throwable if there is one.
     */
    public static void log(int priority, String tag, String msg, Throwable t) {
        Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }
}
