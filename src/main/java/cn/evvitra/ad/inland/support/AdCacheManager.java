/*
 * Keeps a process-wide map of cache entries keyed by uuid and a queue of pending events, which an
 * EventWorker thread started by the constructor consumes. The manager and the worker share the
 * queue, which is also the lock, and the disabled flag. enqueue only accepts events for uuids
 * already stored with putEntry, so entries must be put first. Once the flag is true, both puts and
 * enqueues are refused.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdCacheManager {

    public static AdCacheManager instance;

    public final Context appContext;

    public final Map<String, CacheEntry> cache;

    public final LinkedList<PendingEvent> pendingEvents;

    public final AtomicBoolean disabled;

    public final EventWorker worker;

    public AdCacheManager(Context context) {
        appContext = context.getApplicationContext();
        disabled = new AtomicBoolean(false);
        cache = new ConcurrentHashMap<>();
        pendingEvents = new LinkedList<>();
        worker = new EventWorker(appContext, this, pendingEvents, disabled);
        worker.start();
    }

    /**
     * The context of the first caller builds the singleton; contexts passed in later calls are
     * ignored.
     */
    public static AdCacheManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(ctx);
                }
            }
        }
        return instance;
    }

    public Map<String, CacheEntry> getCache() {
        return cache;
    }

    /**
     * Returns false for a null or empty payload, an unknown uuid, or when disabled. The flag is
     * read again under the lock because the worker shares it.
     */
    public boolean enqueue(String uuid, byte[] payload) {
        if (isDisabled() || payload == null || payload.length <= 0 || getEntry(uuid) == null) {
            return false;
        }
        synchronized (pendingEvents) {
            if (disabled.get()) {
                return false;
            }
            // Drop the oldest event once the queue is full
            if (pendingEvents.size() >= 2000) {
                pendingEvents.poll();
            }
            boolean ok = pendingEvents.add(new PendingEvent(uuid, payload));
            // Wakes the worker while the lock is still held, right after the add.
            worker.wake();
            return ok;
        }
    }

    public CacheEntry getEntry(String uuid) {
        return cache.get(uuid);
    }

    public boolean isDisabled() {
        return disabled.get();
    }

    public void putEntry(String uuid, CacheEntry entry) {
        if (isDisabled() || entry == null) {
            return;
        }
        cache.put(uuid, entry);
    }

    public static void logEvent(String tag, String message) {
    }

    public static void logInfo(String message) {
    }
}
