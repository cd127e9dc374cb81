package cn.evvitra.ad.inland.support;

/**
 * Switches of the bid request: app identity from stored values, the installed-package list, and
 * skipping the custom geo.
 */
public final class FeatureFlags {
    public static boolean useDeviceAppInfo;
    public static boolean collectInstalledPackages;
    public static boolean skipCustomGeo;
}
