package cn.evvitra.ad.inland.support;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners on an executor once it is done.
 */
public interface ListenableFuture extends Future {
    void addListener(Runnable task, Executor executor);
}
