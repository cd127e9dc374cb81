/*
 * Turns the callback-based CSJ initialization into a suspend call that returns a Boolean. The
 * continuation is handed to CsjInitCallback to be resumed, and cancellation is routed to
 * CsjInitCancelHandler.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineInitManager.initCsjSync(): Boolean {
    // Suspends until the CSJ init callback resumes the cancellable continuation
    return suspendCancellableCoroutine { continuation ->
        AdUtils.logDebug("$TAG initCsjSync start")
        // Entries with a missing source code compare as an empty string, and when nothing matches,
        // the app ID passed on is empty.
        val data = appThirdData?.find { (it.sdkSource?.code ?: "") == SdkEnum.TYPE_CSJ_MEDIA.code }
        val appId = data?.thirdAppId ?: ""
        initUtils?.initCSJ(appId, CsjInitCallback(this, continuation))
        continuation.invokeOnCancellation(CsjInitCancelHandler(this))
    }
}
