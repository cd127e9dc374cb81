package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Fetches the position config through ImeiGo. On success it caches the response and the fetch time
 * in milliseconds, under keys ending in positionId.
 */
suspend fun CoroutineScope.loadPositionData(
    context: Context,
    positionId: String,
    loadSuccess: ((PositionData) -> Unit)?,
    loadFail: ((String) -> Unit)?,
    imei: Ref.ObjectRef<String?>
) {
    val req = async { ImeiGo(positionId, imei) }.await()
    when (req) {
        is LoadSuccess -> {
            AdUtils.logDebug("init___Network.getBaseUrl_onResponse___"+ AesCbcEncryptor.getInstance().reservedDecrypt(req.value))
            val data = Gson().fromJson(AesCbcEncryptor.getInstance().reservedDecrypt(req.value), PositionData::class.java)
            // The cached value is still encrypted, so readers must decrypt it with
            // reservedDecrypt.
            PreferenceCache.getInstance(context).put("posin_data_${positionId}",req.value).save()
            PreferenceCache.getInstance(context).put("cace_expire_${positionId}", Date().time).save()
            // Throws if Gson parsed the decrypted text to null.
            loadSuccess?.invoke(data!!)
        }
        is LoadFailure -> {
            AdUtils.logDebug(req.exception.message.toString())
            loadFail?.invoke(req.exception.message.toString())
        }
    }
}
