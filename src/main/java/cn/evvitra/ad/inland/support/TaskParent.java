package cn.evvitra.ad.inland.support;

/**
 * Something that can be cancelled and asked whether it is cancelled or done.
 */
public interface TaskParent {
    boolean cancel();

    boolean isCancelled();

    boolean isDone();
}
