/*
 * Forwards splash ad events to the owning UbixSplashAdapter. Load events set its status or invoke
 * its loadCallback, display events go to its listener, and every event is logged with the owner's
 * adTag.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.splash.UBiXSplashAdListener

class UbixSplashListener(private val owner: UbixSplashAdapter,private val loadAd: LoadAd?) : UBiXSplashAdListener {
    override fun onAdLoadSucceed() {
        // status takes the manager's price through toInt, or 0 when the manager or the price is
        // null. loadCallback is not called here.
        owner.status = owner.splashManager?.getPrice()?.toInt()?:0
        AdUtils.logWarnWithAd("${owner.adTag}___onAdLoadSucceed${if(AppConfig.testMode)"___cpm="+owner.status+"___" else ""}",loadAd)
    }

    override fun onAdResponseSucceed() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdResponseSucceed",loadAd)
        // Only this event, not onAdLoadSucceed, reports a successful load to the owner.
        owner.loadCallback?.invoke(Pair.create(true,owner))
    }

    override fun onAdLoadFailed(error: AdError?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        owner.error = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.errorMessage)
        owner.loadCallback?.invoke(Pair.create(false,owner))
    }

    override fun onAdExposed() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdExposed",loadAd)
        owner.listener?.onShow()
    }

    override fun onAdExposeFailed(error: AdError?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdExposeFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        // Nothing is reported when the owner has no listener.
        owner.listener?.let { FailureReporter.reportFailure(StringBuilder("onAdExposeFailed___code=").append(error?.errorCode).append(",msg="),error?.errorMessage, it) }
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdClicked",loadAd)
        owner.listener?.onClick()
    }

    override fun onAdSkipped() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdSkipped",loadAd)
        // Skipping and closing both end with onAdClose followed by onRewardVerify, so a skipped
        // splash is handled like a finished one.
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdClosed",loadAd)
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }
}
