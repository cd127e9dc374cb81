/*
 * Logs an init result, appends it to the manager's appThirdEndData, and completes the waiting
 * continuation with whether init succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

internal class InitResultHandler2(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>,
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitLogger.log(
            manager.createInitLogBuilder("initMagic___"),
            "${if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"}"
        )
        // A continuation that is already cancelled or completed is not resumed. A null
        // isInitSuccess resumes it with false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) {/*Do nothing*/ }
        }
    }
}
