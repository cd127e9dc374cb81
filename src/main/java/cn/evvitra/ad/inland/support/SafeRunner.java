package cn.evvitra.ad.inland.support;

import android.util.Log;

public final class SafeRunner {
    /**
     * Runs the task; whatever it throws is logged under the tag, not passed on.
     */
    public static void run(String tag, Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            Log.e(tag, "task failed", t);
        }
    }
}
