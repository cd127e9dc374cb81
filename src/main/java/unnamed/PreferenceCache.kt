/*
 * Wraps one private SharedPreferences file, shared as a process-wide singleton. The put methods
 * return the Editor uncommitted, so callers must call apply or commit or the value is lost.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's SharedPreferences: encrypted config caches, their fetch times and the device info.
 */
class PreferenceCache private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("tosin_sdk", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    /**
     * Returns 15 minutes when no value has been stored.
     */
    fun getCacheExpire(): Int = prefs.getInt("cacheExpire", 15)

    fun putString(key: String, value: String?): SharedPreferences.Editor = prefs.edit().putString(key, value)

    fun putLong(key: String, value: Long): SharedPreferences.Editor = prefs.edit().putLong(key, value)

    /** Cache lifetime in minutes. */
    fun putCacheExpire(minutes: Int): SharedPreferences.Editor = prefs.edit().putInt("cacheExpire", minutes)

    companion object {
        @Volatile
        private var instance: PreferenceCache? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceCache =
            instance ?: synchronized(this) {
                // Checked again under the lock, so only one instance is ever created; the
                // application context is kept so that no activity is held.
                instance ?: PreferenceCache(context.applicationContext ?: context).also { instance = it }
            }
    }
}
