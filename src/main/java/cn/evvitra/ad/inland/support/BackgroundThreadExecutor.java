/*
 * Runs each submitted task on one dedicated HandlerThread, posting it to that thread's Looper so
 * tasks run one after another in post order, with each wrapped in SafeRunner.run under the tag
 * "BackgroundThreadExecutor".
 */
package cn.evvitra.ad.inland.support;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class BackgroundThreadExecutor implements Executor {

    public final Handler handler;
    public boolean ready;

    public BackgroundThreadExecutor() {
        ready = false;
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        ready = true;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null runnable is dropped silently rather than posted.
        if(ready){
            if (runnable != null) {
                if (handler != null) {
                    handler.post(() -> SafeRunner.run("BackgroundThreadExecutor",runnable));
                }
            }
        }
    }
}
