/*
 * Bridges an init result callback into a suspended coroutine. It records each InitAdInfoData in
 * appThirdEndData, logs success or the error code and message, and resumes the continuation with
 * the success flag.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback(
    private val initManager: CoroutineInitManager,
    private val initContinuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        initManager.appThirdEndData.add(info)
        InitLogger.log(
            initManager.createInitLogBuilder("initJM___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // Skips resuming when the continuation is already resumed or cancelled, since resuming it
        // twice throws IllegalStateException.
        if (initContinuation.isActive) {
            initContinuation.resume(info.isInitSuccess == true, IgnoreErrorHandler)
        }
    }
}
