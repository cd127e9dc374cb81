/*
 * Declares a cancellable task that can be linked to a parent task.
 */
package cn.evvitra.ad.inland.support;

public interface Cancellable extends TaskParent {
    @Override
    boolean cancel();

    @Override
    boolean isCancelled();

    @Override
    boolean isDone();

    boolean setParent(TaskParent parent);
}
