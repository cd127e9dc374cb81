// Stand-in for the ByteDance AppLog SDK's AppLog, not served here: receive logs the event it is given.
package com.apm.applog;

import android.util.Log;

import cn.evvitra.ad.inland.support.AdItem;

public final class AppLog {
    private AppLog() {
    }

    public static void receive(AdItem event) {
        Log.d("AppLog", "receive " + event.getClass().getSimpleName() + " at " + event.startTime);
    }
}
