/*
 * Records one SDK init result on the init manager and logs either success or the error code and
 * message. It then resumes the coroutine waiting on the init.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitCallback(val initManager: CoroutineInitManager, val continuation: CancellableContinuation<Boolean>) : Function1<InitAdInfoData, Unit> {

    override fun invoke(info: InitAdInfoData) {
        initManager.appThirdEndData.add(info)
        InitLogger.log(
            initManager.createInitLogBuilder("initTopOn___"),
            if (true == info.isInitSuccess) {
                "onSuccess"
            } else {
                "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}"
            }
        )
        // The resume is skipped once the continuation is no longer active, so a cancelled wait or
        // a second invoke does not resume it again.
        if (continuation.isActive) {
            // A null isInitSuccess resumes with false, the same as an explicit failure.
            continuation.resume(info.isInitSuccess == true, NoOpErrorHandler)
        }
    }
}
