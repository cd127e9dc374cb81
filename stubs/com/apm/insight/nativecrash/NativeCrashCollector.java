// Stand-in for the ByteDance APM Insight SDK's NativeCrashCollector, not served here: no native collector runs, so
// its status is 0.
package com.apm.insight.nativecrash;

public final class NativeCrashCollector {
    private NativeCrashCollector() {
    }

    public static int a() {
        return 0;
    }
}
