/*
 * Takes one SDK init result, adds it to the manager's shared result list, refreshes the manager's
 * init list, and resumes the waiting coroutine with true only when isInitSuccess is true.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class CsjInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        manager.changeInitList()
        AdUtils.logDebug(manager.TAG + " initCsjSync callback: ${info.isInitSuccess}, ${info.sdkSource?.code}")
        val success = info.isInitSuccess == true
        // The isActive check skips a continuation that is already cancelled or resumed, so a
        // repeated callback does not throw.
        if (continuation.isActive) {
            continuation.resume(success) {}
        }
    }
}
