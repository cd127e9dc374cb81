/*
 * Completes a suspended TapTap init step. The returned InitAdInfoData is added to the manager's
 * appThirdEndData and logged with its success or error. The continuation then resumes with true
 * only when isInitSuccess is true.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class TapTapInitCallback(private val initManager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    Function1<InitAdInfoData, Unit> {
    override fun invoke(initAdInfoData: InitAdInfoData) {
        initManager.appThirdEndData.add(initAdInfoData)
        val logTemp = initManager.createInitLogBuilder("initTapTap___")
        val initResult =
            if (initAdInfoData.isInitSuccess == true) "onSuccess" else "code=${initAdInfoData.adError?.errorCode}" +
                    "msg=${initAdInfoData.adError?.errorMsg}"
        InitLogger.log(
            logTemp,
            initResult
        )
        // Only an active continuation is resumed, so a repeated invoke never resumes it twice.
        if (continuation.isActive) {
            continuation.resume(initAdInfoData.isInitSuccess == true) {}
        }
    }
}
