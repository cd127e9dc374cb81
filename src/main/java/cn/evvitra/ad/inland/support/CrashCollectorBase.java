/*
 * Holds the crash type, context, config and listener that a collector was built with, and supplies
 * default steps. The header step and each read phase return the event unchanged, the status is 0,
 * upload and logging are allowed, and finishing does nothing.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * Base of the crash collectors: the steps a collected event goes through, each of which a
 * collector may override.
 */
public abstract class CrashCollectorBase {
    public final CrashType crashType;
    public final Context context;
    public final CrashConfig config;
    public final CrashListener listener;

    public CrashCollectorBase(CrashType crashType, Context context, CrashConfig config, CrashListener listener) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public CrashEvent enrichHeader(CrashEvent event) {
        return event;
    }

    public CrashEvent processEvent(int readPhase, CrashEvent event) {
        return event;
    }

    public int getCollectorStatus() {
        return 0;
    }

    public boolean isUploadAllowed() {
        return true;
    }

    public boolean isLogEnabled() {
        return true;
    }

    public void onFinished(CrashEvent event) {
    }
}
