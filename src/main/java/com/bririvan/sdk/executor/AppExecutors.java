/*
 * Shares one cached thread pool for background work; its threads are named dm-executor and are
 * daemons, so they never hold the JVM open.
 */
package com.bririvan.sdk.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "dm-executor");
        t.setDaemon(true);
        return t;
    });

    private AppExecutors() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
