package cn.evvitra.ad.inland.support;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

/**
 * One collected crash and the header it is reported with.
 */
public class CrashEvent {
    public Header header;
    public CrashType crashType;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }
}
