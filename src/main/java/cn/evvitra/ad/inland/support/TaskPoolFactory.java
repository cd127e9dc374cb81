/*
 * Makes TaskPool tasks. create builds a pool from the spec with TaskPool.DEFAULT_LIMIT and
 * initialises it with the context. applyTo resets an existing task's limit to that default.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import org.polygamma.android.origin.core.CoreSpec;

public final class TaskPoolFactory extends BaseFactory {

    public final long defaultLimit;

    public TaskPoolFactory() {
        super(TaskPool.class);
        defaultLimit = TaskPool.DEFAULT_LIMIT;
    }

    @Override
    public final void applyTo(Task task, Context ctx) {
        ((TaskPool) task).limit = defaultLimit;
    }

    @Override
    public final Task create(CoreSpec spec, Context ctx) {
        TaskPool pool = new TaskPool(spec, defaultLimit);
        pool.init(ctx);
        return pool;
    }
}
