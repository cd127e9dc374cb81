package cn.evvitra.ad.inland.support;

/**
 * What a finished connect attempt yields.
 */
public interface ConnectResult {
}
