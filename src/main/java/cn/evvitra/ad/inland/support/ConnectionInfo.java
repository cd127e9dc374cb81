package cn.evvitra.ad.inland.support;

/**
 * Details of an established connection.
 */
public interface ConnectionInfo {
}
