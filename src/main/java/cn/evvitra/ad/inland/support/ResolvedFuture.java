/*
 * Implements ListenableFuture as an already completed future that holds either a value or a
 * failure, fixed at construction. Because it is always done, listeners go straight to their
 * executor. Cancellation always fails. get never blocks: it returns the value or throws an
 * ExecutionException that wraps the stored failure.
 */
package cn.evvitra.ad.inland.support;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResolvedFuture implements ListenableFuture {
    public final Object value;
    public final Throwable failure;

    /**
     * A null value is allowed and gives a successful future whose get returns null; an argument
     * whose static type is Exception picks the other constructor through overload resolution.
     */
    public ResolvedFuture(Object value) {
        this.value = value;
        this.failure = null;
    }

    public ResolvedFuture(Exception failure) {
        this.value = null;
        this.failure = Checks.checkNotNull(failure);
    }

    @Override
    public final void addListener(Runnable task, Executor executor) {
        // The task is handed to the executor at once because the result already exists; anything
        // the executor throws as a runtime exception is logged, and errors propagate.
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            Logger.getLogger(ResolvedFuture.class.getName()).log(Level.SEVERE,
                    "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation is refused because the result is already fixed, so isCancelled stays false.
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final Object get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws ExecutionException {
        // The timeout is ignored because get never waits.
        return get();
    }
}
