/*
 * Completes a suspended SDK init. The result is added to the manager's appThirdEndData and logged
 * under the "initBd___" prefix. The continuation resumes with true only when isInitSuccess is
 * exactly true, so a null flag counts as failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class BdInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitLogger.log(
            manager.createInitLogBuilder("initBd___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // The isActive check skips a continuation that was already resumed or cancelled.
        if (continuation.isActive) continuation.resume(info.isInitSuccess == true) {}
    }
}
