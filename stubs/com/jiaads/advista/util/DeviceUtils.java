// Stand-in for the JiaTou (AdVista) SDK's DeviceUtils: device ids the stand-in cannot read are empty; stored
// values live in configMap.
package com.jiaads.advista.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceUtils {
    public static final Map<String, Object> configMap = new HashMap<>();

    private DeviceUtils() {
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOaid() {
        return "";
    }

    public static String getIpv4() {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }

    public static String getHmsVersion(Context context) {
        return "";
    }

    public static String getAppStoreVersion(Context context) {
        return "";
    }

    public static List<String> getInstalledPackages(Context context) {
        return Collections.emptyList();
    }

    public static String getLocationState(Context context) {
        return "";
    }

    public static String getBootMark() {
        return "";
    }

    public static String getUpdateMark() {
        return "";
    }

    public static String getAppValue(String key) {
        return getValue(key);
    }

    public static String getValue(String key) {
        Object value = configMap.get(key);
        return value == null ? null : value.toString();
    }

    public static void putValue(String key, String value) {
        configMap.put(key, value);
    }
}
