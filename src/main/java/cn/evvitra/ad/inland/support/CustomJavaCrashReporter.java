/*
 * Crash collector for the custom Java crash type. After the base class enriches an event, it
 * builds a Header from the context and passes it through Header.a, Header.b, c, d and e. It then
 * attaches that header to the returned event.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

@Deprecated
public class CustomJavaCrashReporter extends CrashCollectorBase {

    public CustomJavaCrashReporter(final Context context, final CrashConfig config, final CrashListener listener) {
        super(CrashType.CUSTOM_JAVA, context, config, listener);
    }

    @Override
    public CrashEvent enrichHeader(final CrashEvent event) {
        final CrashEvent info = super.enrichHeader(event);
        final Header header = Header.a(context);
        Header.a(header);
        Header.b(header);
        header.c();
        header.d();
        header.e();
        info.setHeader(header);
        return info;
    }
}
