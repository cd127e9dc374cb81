/*
 * Tracks whether a task is done or cancelled, guarded by its own lock, and runs subclass hooks
 * after the lock is released. Completion and cancellation exclude each other, so whichever comes
 * first wins, and cancelling also cancels the linked parent.
 */
package cn.evvitra.ad.inland.support;

public class CancellableFuture implements Cancellable {

    /**
     * Shared instance that is already complete.
     */
    public static final TaskParent COMPLETED = new CancellableFuture() {{
        setComplete();
    }};

    /**
     * Shared instance that is already cancelled.
     */
    public static final TaskParent CANCELLED = new CancellableFuture() {{
        cancel();
    }};

    public TaskParent parent;
    public boolean done;
    public boolean cancelled;

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public boolean setParent(final TaskParent parent) {
        synchronized (this) {
            // A parent can only be linked before completion; a cancelled but unfinished task still
            // accepts one.
            if (!isDone()) {
                this.parent = parent;
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setComplete() {
        synchronized (this) {
            if (!cancelled) {
                if (!done) {
                    done = true;
                    parent = null;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Hooks run outside the lock, so subclass code does not hold this object's monitor.
        onCompleted();
        onFinished();
        return true;
    }

    @Override
    public boolean cancel() {

        final TaskParent parent;
        synchronized (this) {
            if (done) return false;
            // A repeated cancel returns true without running the hooks again; cancelling after
            // completion returns false.
            if (cancelled) return true;

            cancelled = true;
            parent = this.parent;
            this.parent = null;
        }
        if (parent != null) {
            parent.cancel();
        }
        cancelCleanup();
        onFinished();
        return true;
    }

    @Override
    public boolean isCancelled() {
        synchronized (this) {
            // A task also counts as cancelled when its linked parent reports cancelled.
            return cancelled
                    || parent != null
                    && parent.isCancelled();
        }
    }

    public void onCompleted() {
    }

    public void cancelCleanup() {
    }

    public void onFinished() {
    }

    /**
     * On a finished task, cancel returns false and runs no hooks, then both flags are cleared.
     */
    public TaskParent reset() {
        cancel();
        done = false;
        cancelled = false;
        return this;
    }
}
