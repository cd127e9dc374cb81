package cn.evvitra.ad.inland.support;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

public final class EventHeaderHelper {
    /**
     * Attaches the header to the event and marks the event with the collector's crash type.
     */
    public static void applyHeader(CrashEvent event, Header header, CrashType crashType) {
        event.setHeader(header);
        event.crashType = crashType;
    }
}
