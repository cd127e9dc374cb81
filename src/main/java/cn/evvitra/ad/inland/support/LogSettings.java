/*
 * One static int level, shared by every reader and 0 until set.
 */
package cn.evvitra.ad.inland.support;

public final class LogSettings {
    public static int level;
}
