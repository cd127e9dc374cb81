/*
 * Keeps process-wide settings in static fields that other classes write through setters and read
 * through getters; the INSTANCE object holds no state of its own.
 */
package unnamed;

public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    public static boolean sdkEnabled = false;

    public static boolean testMode = false;

    public static boolean logEnabled = false;

    /**
     * ApiClientHolder reads this when it builds its clients; true selects the first pair of hosts
     * and false the second.
     */
    public static boolean cacheEnabled = false;

    public static boolean preloadEnabled = false;

    /**
     * Zero until setStartTime is called.
     */
    public static long startTime = 0;

    /**
     * Defaults to 60000 ms, one minute; the setter stores any value without a range check.
     */
    public static long refreshIntervalMs = 60000L;


    public static void setSdkEnabled(boolean z) {
        sdkEnabled = z;
    }


    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }


    public static void setRefreshIntervalMs(long intervalMs) {
        refreshIntervalMs = intervalMs;
    }


    public static void setStartTime(long startTime2) {
        startTime = startTime2;
    }


    public static boolean getSdkEnabled() {
        return sdkEnabled;
    }


    public static boolean getPreloadEnabled() {
        return preloadEnabled;
    }


    public static boolean getLogEnabled() {
        return logEnabled;
    }


    public static boolean getTestMode() {
        return testMode;
    }


    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }


    public static long getRefreshIntervalMs() {
        return refreshIntervalMs;
    }


    public static long getStartTime() {
        return startTime;
    }
}
