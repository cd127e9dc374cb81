package cn.evvitra.ad.inland.support;

/**
 * What a callback host currently reports to.
 */
public interface CallbackTarget {
}
