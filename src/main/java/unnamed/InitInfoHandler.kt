package unnamed

import cn.evvitra.ad.inland.support.em
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitInfoHandler(
    private val manager: CoroutineInitManager,
    private val continuation: em<Boolean>
) : (InitAdInfoData) -> Unit {
    /**
     * Records every init result. The continuation is resumed only while active, so a repeated
     * callback is logged but never resumes twice. A null isInitSuccess counts as failure.
     */
    public override fun invoke(info: InitAdInfoData) {
        this.manager.appThirdEndData.add(info)
        val sb: StringBuilder = InitLogBuilder.create(this.manager, "initHX___")
        val str: String = if (info.isInitSuccess ?: false) {
            "onSuccess"
        } else {
            "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        }
        LogWriter.write(sb, str)
        if (this.continuation.isActive) {
            this.continuation.resume(info.isInitSuccess == true, IgnoreErrorCallback2)
        }
    }
}
