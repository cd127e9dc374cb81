/*
 * Bridges an init callback to a waiting coroutine. The result is appended to the manager's
 * appThirdEndData and logged. The continuation resumes with the success flag, where null counts as
 * false. The isActive check skips a continuation that has already completed or been cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitFanWeiCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val builder = manager.createInitLogBuilder("initFanWei___")
        InitLogger.log(
            builder,
            if (info.isInitSuccess == true) "onSuccess"
            else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        if (continuation.isActive) continuation.resume(info.isInitSuccess == true, NoOpErrorCallback);
    }
}
