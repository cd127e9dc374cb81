/*
 * Holds state notifiers for a task pool; refresh hands each pending notifier the context once and
 * leaves the pending set empty. init must run before getContext returns anything. It keeps the
 * application context, not the one passed in, so no activity is held.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import org.polygamma.android.origin.core.CoreSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A pool of state notifiers that its tick task refreshes every intervalSeconds: a refresh tells
 * each notifier marked pending, once.
 */
public class TaskPool extends Task {
    public static final long DEFAULT_LIMIT = 16;

    public final CoreSpec spec;
    public long limit;
    public long intervalSeconds = 60;
    /**
     * Each notifier is its own key and value, so these maps act as sets and hold a notifier at
     * most once.
     */
    public final HashMap<StateNotifier, StateNotifier> notifiers = new HashMap<>();
    public final HashMap<StateNotifier, StateNotifier> pendingNotifiers = new HashMap<>();
    public Context context;
    public boolean stopped;

    public TaskPool(CoreSpec spec, long limit) {
        this.spec = spec;
        this.limit = limit;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public boolean isStopped() {
        return stopped;
    }

    public static void refresh(TaskPool pool, Context ctx) {
        List<StateNotifier> told;
        synchronized (pool) {
            // Copying and clearing under the pool's lock, then calling outside it, keeps the lock
            // free during callbacks; a notifier marked pending meanwhile waits for the next
            // refresh.
            told = new ArrayList<>(pool.pendingNotifiers.keySet());
            pool.pendingNotifiers.clear();
        }
        for (StateNotifier notifier : told) {
            notifier.onStateChanged(ctx);
        }
    }
}
