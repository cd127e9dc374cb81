/*
 * Passes task and executor through Checks.checkNotNull at construction and keeps a mutable next
 * link, so entries chain into a singly linked list.
 */
package cn.evvitra.ad.inland.support;

import java.util.concurrent.Executor;

/**
 * 监听器，包括runnable，还有运行的线程池
 */
public final class ListenerEntry {
    public final Runnable task;
    public final Executor executor;

    // the next listener in the chain
    public ListenerEntry next;

    public ListenerEntry(Runnable task, Executor executor) {
        this.task = (Runnable) Checks.checkNotNull(task);
        this.executor = (Executor) Checks.checkNotNull(executor);
    }
}
