/*
 * Receives one SDK init result and resumes a suspended caller with it. Each result is appended to
 * manager.appThirdEndData and logged. The caller gets true only when isInitSuccess is true, so
 * null counts as failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback2(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    public override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitLogger.log(
            manager.createInitLogBuilder("initZC___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // The isActive check leaves a cancelled or already resumed continuation alone, so it does
        // not throw.
        if (continuation.isActive) {
            continuation.resume(
                info.isInitSuccess == true
            ) { }
        }
    }
}
