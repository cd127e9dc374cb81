package cn.evvitra.ad.inland.support;

/**
 * Told about the crashes a collector handles.
 */
public interface CrashListener {
}
