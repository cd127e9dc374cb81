package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class SdkInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: em<Boolean>
) : (InitAdInfoData) -> Unit {
    /**
     * Every result is recorded, whether it succeeded or not. A null isInitSuccess counts as
     * failure.
     */
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        LogWriter.write(
            InitLogBuilder.build(manager, "initJiaTou___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}"
        )
        // Resumes only while the continuation is still active, so a repeated or late callback does
        // not resume it twice.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) {}
        }

    }
}
