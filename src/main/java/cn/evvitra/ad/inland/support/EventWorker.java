/*
 * A daemon thread that waits on the queue's own monitor and polls one event at a time under that
 * lock. It then looks up the entry by uuid and runs its handler outside the lock. Producers must
 * add to the queue under the same lock and call wake; setting disabled and then waking ends the
 * loop.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drains the manager's event queue in order and hands each event to its cache entry; it sleeps
 * while the queue is empty and stops once the manager is disabled.
 */
public final class EventWorker extends Thread {
    public final Context context;
    public final AdCacheManager manager;
    public final LinkedList<PendingEvent> queue;
    public final AtomicBoolean disabled;

    public EventWorker(Context context, AdCacheManager manager, LinkedList<PendingEvent> queue, AtomicBoolean disabled) {
        super("AdCacheEventWorker");
        // As a daemon, a waiting worker does not keep the process alive.
        setDaemon(true);
        this.context = context;
        this.manager = manager;
        this.queue = queue;
        this.disabled = disabled;
    }

    public void wake() {
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    @Override
    public void run() {
        while (!disabled.get()) {
            PendingEvent event;
            synchronized (queue) {
                // The check runs in a loop so a spurious wakeup waits again, and a set disabled
                // flag breaks out even with the queue empty.
                while (queue.isEmpty() && !disabled.get()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread for good.
                        return;
                    }
                }
                event = queue.poll();
            }
            // An event whose uuid has no entry is dropped.
            CacheEntry entry = event == null ? null : manager.getEntry(event.uuid);
            if (entry != null) {
                // The handler runs outside the lock, so producers are not blocked while it works.
                SafeRunner.run("EventWorker", () -> entry.onEvent(event.payload));
            }
        }
    }
}
