/*
 * One static int logLevel, shared process-wide and 0 until set.
 */
package cn.evvitra.ad.inland.support;

public final class NetworkConstants {
    public static int logLevel;
}
