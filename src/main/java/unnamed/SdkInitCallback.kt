/*
 * Bridges one third-party SDK init result into a suspended coroutine. It records the result on the
 * manager, logs success or the error code and message, then resumes the continuation with whether
 * init succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class SdkInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitLogger.log(
            manager.createInitLogBuilder("initJiaTou___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}"
        )
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // again. A null isInitSuccess resumes with false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) {}
        }

    }
}
