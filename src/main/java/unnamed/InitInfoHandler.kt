/*
 * Resumes a suspended SDK init with one network's result: the info is stored in the manager's
 * appThirdEndData and logged, then the continuation gets true only when isInitSuccess is true, so
 * null counts as failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitInfoHandler(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    public override fun invoke(info: InitAdInfoData) {
        this.manager.appThirdEndData.add(info)
        val sb: StringBuilder = this.manager.createInitLogBuilder("initHX___")
        val str: String = if (info.isInitSuccess ?: false) {
            "onSuccess"
        } else {
            "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        }
        InitLogger.log(sb, str)
        // Skips a continuation that was already resumed or cancelled.
        if (this.continuation.isActive) {
            this.continuation.resume(info.isInitSuccess == true, IgnoreErrorCallback2)
        }
    }
}
