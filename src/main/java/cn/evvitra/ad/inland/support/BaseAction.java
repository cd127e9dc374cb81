package cn.evvitra.ad.inland.support;

/**
 * An action applied to a request, known by key and name.
 */
public abstract class BaseAction {
    public abstract void applyTo(RequestContext context);

    public abstract String getKey();

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract void release();
}
