/*
 * Keeps string values in one static SharedPreferences, encrypted with AESGCM under a key from
 * KeyProvider and tagged with a "SECRET-" prefix. Reads decrypt tagged values and re-save untagged
 * ones in encrypted form before returning them, so plain entries are converted on their first
 * read.
 */
package cn.evvitra.ad.inland.support;

import android.content.SharedPreferences;

import com.jiaads.advista.util.AESGCM;

/**
 * 数据存储工具类
 */
public class SecurePrefs {

    /**
     * Must be assigned before use; while it is null, getSecure returns defValue and putSecure does
     * nothing.
     */
    public static SharedPreferences prefs;

    public static Object getSecure(String key, String defValue) {
        if (prefs != null) {
            try {
                String dataTemp = prefs.getString(key, null);
                if (dataTemp != null) {
                    String key2 = KeyProvider.getKey("jiasdk_local_data");
                    if (dataTemp.startsWith("SECRET-")) {
                        // substring(7) strips the seven-character "SECRET-" tag, so a stored
                        // "SECRET-abc" decrypts "abc".
                        String data = AESGCM.decrypt(key2, dataTemp.substring(7));
                        return data;
                    } else {
                        putSecure(key, dataTemp);
                        return dataTemp;
                    }
                }
            } catch (Exception e) {
                // A key or decrypt failure falls through to return defValue.
                Logger2.error("PreferenceUtils", e);
            }
        }
        return defValue;
    }

    public static void putSecure(String key, String value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        try {
            String key2 = KeyProvider.getKey("jiasdk_local_data");
            if (value != null) {
                value = AESGCM.encrypt(key2, value);
            } else {
                // A null value deletes the key instead of storing anything encrypted.
                editor.remove(key).apply();
                return;
            }
            editor.putString(key, "SECRET-" + value);
        } catch (Exception e) {
            // When encryption throws, putString is skipped and the later apply() leaves the old
            // stored value in place.
            Logger2.error("PreferenceUtils", e);
        }
        editor.apply();
    }

}
