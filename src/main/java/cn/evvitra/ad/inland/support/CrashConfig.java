package cn.evvitra.ad.inland.support;

/**
 * Settings a crash collector is created with.
 */
public class CrashConfig {
}
