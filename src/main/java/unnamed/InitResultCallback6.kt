/*
 * Receives an SDK's init result in a coroutine: records the data on the manager, logs success or
 * the error, and resumes the waiting continuation with the success flag.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback6(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        val builder = manager.createInitLogBuilder("initKS___")
        InitLogger.log(
            builder,
            if (data.isInitSuccess == true) {
                "onSuccess"
            } else {
                "code=${data.adError?.errorCode}msg=${data.adError?.errorMsg}"
            }
        )

        // After cancellation or an earlier resume, isActive is false, so a repeated callback does
        // not resume twice.
        if (continuation.isActive) {
            continuation.resume(data.isInitSuccess == true, IgnoreThrowableCallback)
        }
    }
}
