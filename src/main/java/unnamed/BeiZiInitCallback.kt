package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class BeiZiInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: em<Boolean>,
) : (InitAdInfoData) -> Unit {
    override fun invoke(it: InitAdInfoData) {
        // Each result is recorded before the resume check, so it is kept even when the wait is no
        // longer active.
        manager.appThirdEndData.add(it)
        LogWriter.write(
            InitLogBuilder.build(manager, "initBeiZi___"),
            if (it.isInitSuccess() == true) "onSuccess" else "code=" + it.getAdError()?.getErrorCode() + "msg=" + it.getAdError()?.getErrorMsg()
        )
        // 协程仍在等待时恢复初始化结果
        if (continuation.isActive) {
            // A null isInitSuccess() counts as failure.
            continuation.resume(it.isInitSuccess() == true, VoidValue)
        }
    }
}
