package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitSigMobCallback(
    private val manager: CoroutineInitManager,
    private val continuation: em<Boolean>
) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val builder = InitLogBuilder.create(manager, "initSigMob___")
        // A null isInitSuccess counts as failure.
        val value = if (info.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        }
        LogWriter.write(builder, value)

        // Resumes only while the continuation is still active, so a repeated or late callback does
        // not resume it twice.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, NoOpErrorHandler5)
        }
    }
}
