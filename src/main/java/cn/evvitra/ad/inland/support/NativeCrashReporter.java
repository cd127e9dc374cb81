/*
 * Handles native crash events through the shared collector base, adding header data at each read
 * phase. It turns off upload and logging for this crash type.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.nativecrash.NativeCrashCollector;

public class NativeCrashReporter extends CrashCollectorBase {

    public NativeCrashReporter(Context context, CrashConfig config,
            CrashListener listener) {
        super(CrashType.NATIVE, context, config, listener);
    }

    @Override
    public CrashEvent processEvent(int readPhase, CrashEvent event) {
        // The base class processes the event first, and the header steps below act on the event it
        // returns.
        event = super.processEvent(readPhase, event);
        switch (readPhase) {
            // Phase 0 builds a header from the context and attaches it; phases 1 and 2 read that
            // attached header back. Phases outside 0 to 2 return the base result unchanged.
            case 0: {
                Header header = Header.a(context);
                header.c();
                event.setHeader(header);
                EventHeaderHelper.applyHeader(event, header, crashType);
                break;
            }
            case 1: {
                Header header = event.getHeader();
                header.d();
                header.e();
                break;
            }
            case 2: {
                Header.a(event.getHeader());
                break;
            }
        }
        return event;
    }

    @Override
    public int getCollectorStatus() {
        // Status comes straight from the native collector.
        return NativeCrashCollector.a();
    }

    @Override
    public boolean isUploadAllowed() {
        // Upload is turned off for native crashes handled here.
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    /**
     * Nothing to do after an event finishes.
     */
    @Override
    public void onFinished(CrashEvent event) {
    }
}
