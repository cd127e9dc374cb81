package com.jalnotra.utils;

import com.jalnotra.open.AdViewPrivacyConfig;

/**
 * The SDK-wide settings the app gives through InitSDKManager.
 */
public class OuterValueTable {
    public static boolean downloadControl;
    public static AdViewPrivacyConfig config;
    public static String adxId;
    public static boolean cacheEnable;
    public static int clickConfirmStatus;
}
