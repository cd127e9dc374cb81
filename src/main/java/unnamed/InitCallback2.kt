package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitCallback2(
    private val manager: CoroutineInitManager,
    private val continuation: em<Boolean>) : (InitAdInfoData) -> Unit {
    /**
     * The info is recorded and logged even when the continuation is no longer active. A null
     * isInitSuccess resumes with false.
     */
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createBuilder(manager, "initMeiShu___")
        LogWriter.write(logBuilder, if (info.isInitSuccess == true) {
            "onSuccess"
        }
        else"code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) {

            }
        }
    }
}
