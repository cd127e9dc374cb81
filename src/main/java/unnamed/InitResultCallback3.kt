/*
 * Bridges an SDK init callback into a suspended coroutine. Each result is appended to
 * appThirdEndData and logged, and then resumes the continuation with whether init succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback3 constructor(
    private val initManager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(initInfo: InitAdInfoData) {
        initManager.appThirdEndData.add(initInfo)
        InitLogger.log(
            initManager.createInitLogBuilder("initYouT___"),
            if (initInfo.isInitSuccess == true) "onSuccess"
            else "code=${initInfo.adError?.errorCode}msg=${initInfo.adError?.errorMsg}"
        )
        // A null isInitSuccess counts as failure. The isActive check skips resuming a continuation
        // that was cancelled or already resumed.
        if (continuation.isActive) continuation.resume(initInfo.isInitSuccess == true, NoOpErrorCallback2)
    }
}
