package cn.evvitra.ad.inland.support;

/**
 * Holds the target that callbacks are posted to; null when there is none.
 */
public class CallbackHost {
    public CallbackTarget target;
}
