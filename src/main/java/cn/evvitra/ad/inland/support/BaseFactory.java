package cn.evvitra.ad.inland.support;

import android.content.Context;

import org.polygamma.android.origin.core.CoreSpec;

/**
 * Creates tasks of one type, and resets existing ones.
 */
public abstract class BaseFactory {
    public final Class<? extends Task> type;

    public BaseFactory(Class<? extends Task> type) {
        this.type = type;
    }

    public abstract void applyTo(Task task, Context ctx);

    public abstract Task create(CoreSpec spec, Context ctx);
}
