/*
 * Turns a one-time SDK init result into the value of a suspended coroutine. Each InitAdInfoData is
 * added to the manager's appThirdEndData. It is logged either as success or with its error code
 * and message. The continuation then resumes with true only when isInitSuccess is exactly true.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitAdGainCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val builder = manager.createInitLogBuilder("initAdGain___")
        InitLogger.log(
            builder,
            if (info.isInitSuccess == true) "onSuccess"
            else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        if (continuation.isActive) continuation.resume(info.isInitSuccess == true, NoOpErrorHandler3);
    }
}
