// Stand-in for the Wangmai (MaiMeng) SDK's ThreadUtils: runs a task on the main thread.
package com.wangmai.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }
}
