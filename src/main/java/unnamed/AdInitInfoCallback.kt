/*
 * Stores each ad-network init result on the CoroutineInitManager, logs whether it succeeded, and
 * resumes the waiting coroutine with that outcome.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class AdInitInfoCallback(
    val coroutineInitManager: CoroutineInitManager,
    val cont: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        // The result is kept whether init succeeded or failed.
        coroutineInitManager.appThirdEndData.add(info)
        val logBuilder = coroutineInitManager.createInitLogBuilder("initDM___")
        InitLogger.log(
            logBuilder,
            if (info.isInitSuccess == true) "onSuccess"
            else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        )
        // A null isInitSuccess counts as failure. The isActive check skips a continuation that is
        // no longer active, such as one already resumed.
        if (cont.isActive) cont.resume(info.isInitSuccess == true, NoOpErrorHandler2)
    }
}
