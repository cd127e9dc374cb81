/*
 * Completes a suspended init step: it adds the result to the manager's appThirdEndData, logs
 * success or the error code and message, then resumes the continuation with whether init
 * succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitCallback2(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = manager.createInitLogBuilder("initMeiShu___")
        InitLogger.log(logBuilder, if (info.isInitSuccess == true) {
            "onSuccess"
        }
        else"code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // Skips resuming if the continuation was cancelled or already resumed; a null
        // isInitSuccess counts as false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) {

            }
        }
    }
}
