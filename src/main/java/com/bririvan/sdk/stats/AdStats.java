package com.bririvan.sdk.stats;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the loads that ended in a failure reported to the app.
 */
public final class AdStats {
    private static final AtomicInteger FAILURES = new AtomicInteger();

    private AdStats() {
    }

    public static void recordFailure() {
        FAILURES.incrementAndGet();
    }

    public static int failures() {
        return FAILURES.get();
    }
}
