package cn.evvitra.ad.inland.support;

/**
 * An established connection.
 */
public interface Connection {
}
