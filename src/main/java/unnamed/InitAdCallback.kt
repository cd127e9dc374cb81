/*
 * Receives an ad SDK's init result, appends it to the manager's appThirdEndData and logs either
 * success or the error code and message. It then resumes the coroutine that is waiting on this
 * init with whether init succeeded.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * 初始化广告SDK回调的函数实现类
 */
class InitAdCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<in Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(initAdInfoData: InitAdInfoData) {
        // 将初始化结果数据添加到数据源列表
        manager.appThirdEndData.add(initAdInfoData)
        InitLogger.log(

            manager.createInitLogBuilder("initRuiShi___"),
            if (initAdInfoData.isInitSuccess == true) "onSuccess"
            else "code=${initAdInfoData.adError?.errorCode}msg=${initAdInfoData.adError?.errorMsg}"
        )

        // isActive skips resuming a continuation that is already cancelled or resumed. A null
        // isInitSuccess counts as false.
        if (continuation.isActive) continuation.resume(
            initAdInfoData.isInitSuccess == true,
            IgnoreErrorFunction
        )
    }
}
