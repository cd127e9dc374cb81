/*
 * Acts as the completion callback for SigMob init. It records the result in the manager, logs
 * either success or the error code and message, and resumes a waiting coroutine with whether init
 * succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitSigMobCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val builder = manager.createInitLogBuilder("initSigMob___")
        val value = if (info.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        }
        InitLogger.log(builder, value)

        // The coroutine is resumed only while the continuation is active, so a cancelled or
        // already resumed one is left alone. A null isInitSuccess counts as failure.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, NoOpErrorHandler5)
        }
    }
}
