package cn.evvitra.ad.inland.support;

/**
 * An event queued for the cache entry with this uuid.
 */
public final class PendingEvent {
    public final String uuid;
    public final byte[] payload;

    public PendingEvent(String uuid, byte[] payload) {
        this.uuid = uuid;
        this.payload = payload;
    }
}
