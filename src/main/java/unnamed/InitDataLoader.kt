/*
 * Fetches the init configuration for appId, decrypts it with AesCbcEncryptor, parses it into
 * AppInItData, caches it and reports through one of two optional callbacks. The async call is
 * awaited at once inside coroutineScope, so the function suspends until the response has been
 * handled.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.utils.AesCbcEncryptor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Date

suspend fun loadInitData(
    context: Context, appId: Long, loadSuccess: ((data: AppInItData) -> Unit)?, loadFail: ((error: String) -> Unit)?
) {
    coroutineScope {
        // executeSuspend turns an exception of the call into a LoadFailure.
        val response = async { executeSuspend { fetchInit(ApiClientHolder.instanceLazy.value, "v1", appId) } }.await()
        // If decrypting, parsing or saving throws, the error is logged and reported to loadFail.
        try {
            if (response is LoadSuccess) {
                // The payload is decrypted once for this log line and again for parsing.
                AdUtils.logError("init___Network.getBaseUrl_onResponse___${AesCbcEncryptor.getInstance().decrypt(response.data)}")
                val model = Gson().fromJson(
                    AesCbcEncryptor.getInstance().decrypt(response.data), AppInItData::class.java
                )
                // The raw (still encrypted) payload is cached, not the decrypted one
                PreferenceCache.getInstance(context).putString("init_data", response.data).commit()
                // A missing cacheExpire falls back to 15, and toInt drops any fraction.
                PreferenceCache.getInstance(context).putCacheExpire(model.cacheExpire?.toInt() ?: 15).commit()
                // Stores the save time in epoch milliseconds under a key that contains appId, so
                // each app id keeps its own timestamp.
                PreferenceCache.getInstance(context).putLong("cace_expire_${appId}", Date().time).commit()
                loadSuccess?.invoke(model)
            } else if (response is LoadFailure) {
                AdUtils.logDebug(response.exception.message.toString())
                loadFail?.invoke(response.exception.message.toString())
            }
        } catch (e: Exception) {
            AdUtils.logDebug("getInitData___ExceptionError=${e.message}")
            // A null message becomes the text "null" through the string concatenation.
            loadFail?.invoke("" + e.message)
        } catch (t: Throwable) {
            // A Throwable that is not an Exception, such as an Error, is only logged, and neither
            // callback is called.
            AdUtils.logDebug("getInitData___ThrowableError=${t.message}")
        }
    }
}
