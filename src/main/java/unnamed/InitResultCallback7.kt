/*
 * Receives one SDK init result, adds it to appThirdEndData and logs it. It then resumes the
 * waiting coroutine with whether init succeeded; a null isInitSuccess counts as failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback7(private val initManager: CoroutineInitManager,
                          private val continuation: CancellableContinuation<Boolean>): Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        initManager.appThirdEndData.add(info)
        InitLogger.log(
            initManager.createInitLogBuilder("initTianXuan___")
            , if(info.isInitSuccess==true)"onSuccess"
            else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // Resuming a continuation that has already been resumed throws, so a repeated callback
        // only records and logs.
        if(continuation.isActive){
            continuation.resume(info.isInitSuccess == true) { }
        }
    }
}
