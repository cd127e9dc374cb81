/*
 * Resumes a coroutine waiting on an ad network's init result. Each result is appended to the
 * manager's appThirdEndData, logged as "onSuccess" or as its error code and message, and then
 * resumes the continuation with true only when isInitSuccess is exactly true.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class AdInitCallback(
    private val initManager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>,
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        initManager.appThirdEndData.add(info)
        InitLogger.log(
            initManager.createInitLogBuilder("initAdView___"),
            if (info.isInitSuccess == true) {
                "onSuccess"
            } else {
                "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
            },
        )
        // The isActive check skips the resume when the coroutine is cancelled or was already
        // resumed, so a repeated callback is only recorded and logged.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) { }
        }
    }
}
