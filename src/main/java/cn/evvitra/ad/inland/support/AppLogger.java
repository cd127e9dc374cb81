/*
 * Static logging front end: init records whether the app is debuggable and stores an ILogger. Each
 * log call then goes to that ILogger when one is set, otherwise to Android's Log.d under tag
 * "AppLog" only in debuggable builds. Before init runs, logger is null and debugEnabled is false,
 * so messages are dropped.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.apm.applog.ILogger;

public class AppLogger {
    public static ILogger logger;
    public static boolean debugEnabled;
    public static int versionCode;

    static {
        // The first digit of 10890 is '1', so this always ends up as 10890
        if (String.valueOf(10890).charAt(0) >= '4') {
            versionCode = 10010489;
        } else {
            versionCode = 10890;
        }
    }

    public static void init(Context context, ILogger logger) {
        try {
            // Tests the FLAG_DEBUGGABLE bit; if reading the flags throws, debug output is assumed
            // on.
            debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            debugEnabled = true;
        }
        AppLogger.logger = logger;
    }

    public static void log(String msg) {
        logWithError(msg, null);
    }

    public static void logWithError(String msg, Throwable throwable) {
        // Reading the static once keeps the null check and the call on the same reference even if
        // init swaps the logger in between.
        ILogger current = logger;
        if (current != null) {
            current.log(msg, throwable);
        } else if (debugEnabled) {
            Log.d("AppLog", msg, throwable);
        }
    }

    public static void logException(Throwable throwable) {
        // Uses a fixed message, so only the throwable distinguishes entries.
        logWithError("U SHALL NOT PASS!", throwable);
    }
}
