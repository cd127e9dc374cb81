/*
 * Supplies position data either from the local preference cache or from loadPositionData. The
 * cache holds it encrypted under "posin_data_" plus the position id; the remote path runs in a
 * coroutine with the device id. Results come back through the loadSuccess and loadFail callbacks.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import kotlinx.coroutines.launch

object PositionDataViewModel : ViewModel() {

    var createdAt: Long = System.currentTimeMillis()

    fun loadAd(
        bCache: Boolean,
        context: Context,
        positionId: String,
        loadSuccess: (PositionData) -> Unit,
        loadFail: (String) -> Unit
    ) {

        if (bCache) {
            try {
                // A missing value fails on the !! below and lands in the catch, so a cache miss is
                // reported through loadFail with the exception message.
                val value = PreferenceCache.getInstance(context).getString("posin_data_" + positionId)
                logError(
                    "loadAd___本地缓存___" + AesCbcEncryptor.getInstance().reservedDecrypt(value!!)
                )
                val data = Gson().fromJson(AesCbcEncryptor.getInstance().reservedDecrypt(value), PositionData::class.java)
                loadSuccess(data)
            } catch (e: Exception) {
                logDebug(
                    "loadAd___本地缓存___" + e.message
                )
                loadFail("" + e.message)
            }
        } else {
            val deviceId = DeviceIdManager.instance.getDeviceId(context)
            viewModelScope.launch {
                loadPositionData(context, positionId, loadSuccess, loadFail, deviceId)
            }
        }
    }

}
