/*
 * Writes the OAID into the DeviceInfo JSON held in PreferenceCache. If nothing is stored or it
 * parses to null, the OAID is dropped. Errors are only logged.
 */
package unnamed

import android.content.Context
import com.github.gzuliyujiang.oaid.IGetter
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.DeviceInfo

/** Stores the OAID, once it arrives, in the cached device info. */
class OaidCallback(manager: DeviceIdManager, private val context: Context) : IGetter {
    override fun onOAIDGetComplete(result: String) {
        val prefs = PreferenceCache.getInstance(context)
        val info = Gson().fromJson(prefs.getString("DeviceInfo") ?: return, DeviceInfo::class.java) ?: return
        info.oaId = result
        // apply writes to disk asynchronously.
        prefs.putString("DeviceInfo", Gson().toJson(info)).apply()
    }

    override fun onOAIDGetError(error: Exception) {
        AdUtils.logDebug("getOAID___onOAIDGetError==${error.message}")
    }
}
