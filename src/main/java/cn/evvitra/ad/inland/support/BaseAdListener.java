package cn.evvitra.ad.inland.support;

/**
 * Base of the ad event listeners.
 */
public interface BaseAdListener {
}
