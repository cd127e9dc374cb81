package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Fetches position data for positionId and caches the raw encrypted response with its fetch time
 * in PreferenceCache. It then hands the decrypted, parsed PositionData to loadSuccess. On failure
 * it passes the exception message to loadFail.
 */
suspend fun CoroutineScope.loadPositionData(
    context: Context,
    positionId: String,
    loadSuccess: ((PositionData) -> Unit)?,
    loadFail: ((String) -> Unit)?,
    imei: String?
) {
    val req = async { ImeiInitLambda(positionId, imei).invoke(this) }.await()
    when (req) {
        is LoadSuccess<*> -> {
            AdUtils.logDebug("init___Network.getBaseUrl_onResponse___"+ AesCbcEncryptor.getInstance().reservedDecrypt(req.data as String))
            val data = Gson().fromJson(AesCbcEncryptor.getInstance().reservedDecrypt(req.data as String), PositionData::class.java)
            // The cache stores the encrypted string, not the decoded JSON. The time key holds
            // milliseconds since the epoch.
            PreferenceCache.getInstance(context).putString("posin_data_${positionId}",req.data as String).apply()
            PreferenceCache.getInstance(context).putLong("cace_expire_${positionId}", Date().time).apply()
            // Throws NullPointerException if parsing yields null.
            loadSuccess?.invoke(data!!)
        }
        is LoadFailure -> {
            AdUtils.logDebug(req.exception.message.toString())
            loadFail?.invoke(req.exception.message.toString())
        }
    }
}
