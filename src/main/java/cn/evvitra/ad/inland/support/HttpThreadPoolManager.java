package cn.evvitra.ad.inland.support;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pool for HTTP work with per-task retries. Obtain the single instance through getInstance.
 */
public class HttpThreadPoolManager {
    private static final String TAG = "HttpThreadPoolManager";
    public static volatile HttpThreadPoolManager instance;

    public final ThreadPoolExecutor executor;
    public final ScheduledExecutorService retryScheduler;
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final int queueCapacity;

    static {
        final int cpu = Runtime.getRuntime().availableProcessors();
        // Core threads stay in 2..3 and max threads in 3..6, scaled by CPU count. For example, 8
        // CPUs give core 3, max 6 and queue 48, while 1 CPU gives 2, 3 and 24.
        corePoolSize = Math.max(2, Math.min(cpu, 3));
        maxPoolSize = Math.max(3, Math.min(cpu + 1, 6));
        queueCapacity = maxPoolSize * 8;
    }

    public HttpThreadPoolManager() {
        // Threads beyond the core count start only once the queue is full. When threads and queue
        // are both full, CallerRunsPolicy runs the task on the submitting thread.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(queueCapacity), new NamedThreadFactory(), new CallerRunsPolicy());
        // Idle threads, core ones included, exit after 60 s.
        executor.allowCoreThreadTimeOut(true);
        // This single daemon thread only waits out delays; the retry itself is executed again on
        // the pool.
        retryScheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread t = new Thread(runnable, "http-retry-scheduler");
            t.setDaemon(true);
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        });
    }


    public static HttpThreadPoolManager getInstance() {
        // Double-checked locking; the volatile field makes other threads see a fully built
        // manager.
        if (instance == null) {
            synchronized (HttpThreadPoolManager.class) {
                if (instance == null) {
                    instance = new HttpThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * May run the task synchronously on the caller's thread when the pool is saturated. Enqueue
     * failures are reported to onFailure instead of thrown.
     */
    public final void submit(RetryTask task, int maxRetries) {
        RetryRunnable runnable = new RetryRunnable(task, maxRetries);
        try {
            executor.execute(runnable);
        } catch (Throwable t) {
            Logger2.error(TAG, t);
            task.listener.onFailure(toException(t));
        }
    }


    public interface RetryCondition {
        boolean attempt();
    }

    public interface RetryListener {
        void onRetry(int retryCount, int maxRetries);
        void onFailure(Exception error);
    }

    public static abstract class RetryTask implements RetryCondition {
        public final RetryListener listener;

        public RetryTask(RetryListener listener) {
            this.listener = listener;
        }

        @Override public abstract boolean attempt();
    }

    public final class RetryRunnable implements Runnable {
        public final RetryTask task;
        public final int maxRetries;
        /**
         * Kept across attempts because the same runnable is resubmitted, so each runnable must be
         * submitted only once.
         */
        public int retryCount = 0;
        public Throwable lastError;

        public RetryRunnable(RetryTask task, int maxRetries) {
            this.task = task;
            // A negative maxRetries becomes 0, so total attempts are maxRetries + 1.
            this.maxRetries = Math.max(0, maxRetries);
        }

        @Override
        public final void run() {
            try {
                // Success ends the cycle without any listener call.
                if (task.attempt()) return;
                lastError = new Exception("Task execution returned false");
            } catch (Throwable t) {
                lastError = t;
                Logger2.error(TAG, t);
            }

            if (retryCount < maxRetries) {
                retryCount++;
                task.listener.onRetry(retryCount, maxRetries);
                // exponential backoff capped at 10s, with +/-20% jitter
                long capped = Math.min((1L << (retryCount - 1)) * 1000L, 10_000L);
                // The delay stays within [0.8, 1.2) times capped, e.g. 800 to 1200 ms for retry 1.
                long delay = capped + (long) ((Math.random() * 2.0 - 1.0) * (capped * 0.2));
                try {
                    retryScheduler.schedule(this::resubmit, delay, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    Logger2.error(TAG, e);
                    task.listener.onFailure(toException(e));
                }
            } else {
                Throwable t = lastError;
                task.listener.onFailure(toException(t));
            }
        }

        public final void resubmit() {
            // Checked here because a rejected execute after shutdown is discarded by the handler
            // without telling the listener.
            if (executor.isShutdown()) {
                Exception ex = new Exception(TAG + " shutdown");
                task.listener.onFailure(toException(ex));
                return;
            }
            try {
                executor.execute(this);
            } catch (Throwable t) {
                Logger2.error(TAG, t);
                task.listener.onFailure(toException(t));
            }
        }
    }

    public class CallerRunsPolicy implements RejectedExecutionHandler {
        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor pool) {
            // After shutdown the task is discarded without calling its listener. Otherwise it runs
            // inline, possibly on the retry scheduler thread.
            if (!pool.isShutdown()) {
                try {
                    r.run();
                } catch (Throwable t) {
                    Logger2.error(TAG, t);
                    // Only a RetryRunnable carries a listener to notify.
                    if (r instanceof RetryRunnable) {
                        ((RetryRunnable) r).task.listener.onFailure(toException(t));
                    }
                }
            }
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public final Thread newThread(Runnable r) {
            Thread t = new Thread(r, "http-pool-" + counter.getAndIncrement());
            // Threads are non-daemon, but allowCoreThreadTimeOut lets every one end after 60 s
            // idle.
            t.setDaemon(false);
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * An Exception is returned as is. Another Throwable is wrapped with its message or class name.
     * Null gives a generic failure.
     */
    public static Exception toException(Throwable t) {
        if (t instanceof Exception) return (Exception) t;
        if (t != null) {
            String msg = t.getMessage();
            if (msg == null) msg = t.getClass().getSimpleName();
            return new Exception(msg, t);
        }
        return new Exception("Task failed after retries");
    }
}
