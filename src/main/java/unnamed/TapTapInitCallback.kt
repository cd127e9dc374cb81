package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class TapTapInitCallback(private val initManager: CoroutineInitManager, private val continuation: em<Boolean>) :
    Function1<InitAdInfoData, Unit> {
    override fun invoke(initAdInfoData: InitAdInfoData) {
        // The result is recorded on the manager whether init succeeded or failed, before logging
        // and resuming.
        initManager.appThirdEndData.add(initAdInfoData)
        val logTemp = InitLogBuilder.start(initManager, "initTapTap___")
        val initResult =
            if (initAdInfoData.isInitSuccess == true) "onSuccess" else "code=${initAdInfoData.adError?.errorCode}" +
                    "msg=${initAdInfoData.adError?.errorMsg}"
        LogWriter.write(
            logTemp,
            initResult
        )
        // Resumes only while continuation reports active. A null isInitSuccess resumes with false.
        if (continuation.isActive) {
            continuation.resume(initAdInfoData.isInitSuccess == true) {}
        }
    }
}
