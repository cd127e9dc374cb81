/*
 * Thin wrappers over the app's private SharedPreferences files: each call names the file and
 * writes synchronously with commit().
 */
package com.jalnotra.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void commitSharedPreferencesValue(Context context, String name, String key, long value) {
        getSharedPreferences(context, name).edit().putLong(key, value).commit();
    }

    public static void commitSharedPreferencesValue(Context context, String name, String key, String value) {
        getSharedPreferences(context, name).edit().putString(key, value).commit();
    }

    public static void addSharedPreferencesValue(Context context, String name, String key, long value) {
        SharedPreferences sp = getSharedPreferences(context, name);
        // A missing key counts as 0, so adding 5 to an absent key stores 5, and adding 5 again
        // stores 10.
        sp.edit().putLong(key, sp.getLong(key, 0) + value).commit();
    }

    public static void minusSharedPreferencesValue(Context context, String name, String key, long value) {
        // Subtraction reuses the add path with the value negated, so 10 minus 3 stores 7.
        addSharedPreferencesValue(context, name, key, -value);
    }

    public static void deleteSharedPreferencesValue(Context context, String name, String key) {
        getSharedPreferences(context, name).edit().remove(key).commit();
    }
}
