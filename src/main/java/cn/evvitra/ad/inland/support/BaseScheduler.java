package cn.evvitra.ad.inland.support;

/**
 * Runs a canceler once its anchor object is collected.
 */
public abstract class BaseScheduler {
    /**
     * Returns an action that runs the canceler early, at most once.
     */
    public abstract Runnable registerCleaner(Runnable canceler, Object anchor);
}
