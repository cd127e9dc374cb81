/*
 * Logs request-round events through AdLogger. Each line carries the event code, the code id, the
 * channel count and the milliseconds since start was called.
 */
package com.bririvan.sdk.report;

import android.content.Context;

import com.bririvan.sdk.bid.CachedAd;
import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.log.AdLogger;

import java.util.List;

/**
 * Logs the events of one request round (2001 request, 2002 success, 2003 failure) with the time
 * since the round started.
 */
public class AdReporter {
    private final String logTag;
    private final int channelCount;
    private long startTime;

    public AdReporter(Context context, List<AdSource> channels, String logTag) {
        this.logTag = logTag;
        // A null channel list counts as zero channels.
        this.channelCount = channels == null ? 0 : channels.size();
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void report(int event, String codeId, String msg) {
        AdLogger.info(logTag + " event=" + event + " codeId=" + codeId + " channels=" + channelCount
                + " cost=" + (startTime == 0 ? 0 : System.currentTimeMillis() - startTime) + "ms " + msg);
    }

    public void report(int event, String codeId, CachedAd ad, String msg) {
        // The ad is appended to the message in its string form, which is "null" when there is no
        // ad.
        report(event, codeId, msg + ad);
    }
}
