package cn.evvitra.ad.inland.support;

/**
 * A cached item that receives the events queued for its uuid.
 */
public interface CacheEntry {
    void onEvent(byte[] payload);
}
