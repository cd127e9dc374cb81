/*
 * Takes one init result, adds it to the manager's shared result list, logs success or the error
 * code and message under the initJuT___ prefix, and resumes the waiting coroutine with the success
 * flag.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback4(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitLogger.log(manager.createInitLogBuilder("initJuT___"), if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}")
        // A null isInitSuccess counts as failure, because only true resumes with true.
        val success = info.isInitSuccess
        if (continuation.isActive) {
            continuation.resume(success == true) {
            }
        }
    }
}
