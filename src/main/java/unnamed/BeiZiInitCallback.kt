/*
 * Turns a callback-style SDK init result into the value of a suspended coroutine. Each result is
 * appended to manager.appThirdEndData and logged, then the waiting continuation is resumed.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class BeiZiInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>,
) : (InitAdInfoData) -> Unit {
    override fun invoke(it: InitAdInfoData) {
        // The result is recorded even when the continuation is no longer waiting, for example on a
        // repeated call.
        manager.appThirdEndData.add(it)
        InitLogger.log(
            manager.createInitLogBuilder("initBeiZi___"),
            if (it.isInitSuccess == true) "onSuccess" else "code=" + it.adError?.errorCode + "msg=" + it.adError?.errorMsg
        )
        // 协程仍在等待时恢复初始化结果
        if (continuation.isActive) {
            // A null isInitSuccess counts as failure, and NoOpErrorHandler4 is passed as the
            // cancellation handler.
            continuation.resume(it.isInitSuccess == true, NoOpErrorHandler4)
        }
    }
}
