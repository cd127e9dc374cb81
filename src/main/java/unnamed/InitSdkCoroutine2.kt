package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * Runs initSdkSync for one ad SDK entry inside a coroutine; any exception is logged with the SDK
 * source code and swallowed.
 */
suspend fun CoroutineInitManager.initSdkCoroutine2(data: InitAdInfoData) {
    try {
        initSdkSync(data)
    } catch (e: Exception) {
        AdUtils.logDebug(TAG + " initOtherSdksAsync error key=" + data.sdkSource?.code + ": " + e.message)
    }
}
