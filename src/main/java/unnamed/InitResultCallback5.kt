/*
 * Bridges an SDK init callback into a suspended coroutine. It logs the result, appends the data to
 * the manager's appThirdEndData, and calls changeInitList. It then resumes the continuation with
 * whether init succeeded; a null isInitSuccess counts as failure.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitResultCallback5(
    private val mgr: CoroutineInitManager,
    private val c: CancellableContinuation<Boolean>
) : ((InitAdInfoData) -> Unit) {
    override fun invoke(data: InitAdInfoData) {
        InitLogger.log(
            StringBuilder("initGDT___"),
            if (data.isInitSuccess == true) {
                "onSuccess"
            } else "code=${data.adError?.errorCode}msg=${data.adError?.errorMsg}"
        )
        mgr.appThirdEndData.add(data)
        mgr. changeInitList()
        // Resuming a CancellableContinuation twice throws IllegalStateException, so repeat calls
        // and calls after cancellation skip the resume but still record the data.
        if (c.isActive) {
            c.resume(data.isInitSuccess == true) { }
        }
    }

}
