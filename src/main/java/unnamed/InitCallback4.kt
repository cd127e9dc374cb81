/*
 * Ends a suspended SDK init wait. Each result is appended to the manager's appThirdEndData and
 * logged as success or as an error code and message. The continuation then resumes with the
 * success flag.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitCallback4(
    val manager: CoroutineInitManager,
    val continuation: CancellableContinuation<in Boolean>
) : Function1<InitAdInfoData, Unit> {
    
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val tag = manager.createInitLogBuilder("initFunLink___")
        val message = if (info.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        }
        InitLogger.log(tag, message)
        // Skips resuming a continuation that is already completed or cancelled, since resuming it
        // again would throw.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, IgnoreThrowableHandlerAlt)
        }
    }

}
