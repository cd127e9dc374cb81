package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.splash.UBiXSplashAdListener

/**
 * Forwards Ubix splash events to the adapter's load callback and display listener.
 */
class UbixSplashListener(private val owner: UbixSplashAdapter,private val loadAd: LoadAd?) : UBiXSplashAdListener {
    override fun onAdLoadSucceed() {
        // Only records the price, as an Int, or 0 when the manager or price is missing. Success is
        // reported in onAdResponseSucceed.
        owner.setStatus(owner.getSplashManager()?.getPrice()?.toInt()?:0)
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdLoadSucceed${if(AppConfig.testMode)"___cpm="+owner.getStatus()+"___" else ""}",loadAd)
    }

    override fun onAdResponseSucceed() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdResponseSucceed",loadAd)
        owner.getLoadCallback()?.invoke(Pair.create(true,owner))
    }

    override fun onAdLoadFailed(error: AdError?) {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        // Maps the Ubix error to the SDK AdError. A null error gives the code "null".
        owner.setError(com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.errorMessage))
        owner.getLoadCallback()?.invoke(Pair.create(false,owner))
    }

    override fun onAdExposed() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdExposed",loadAd)
        owner.getListener()?.onShow()
    }

    override fun onAdExposeFailed(error: AdError?) {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdExposeFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        owner.getListener()?.let { DslAdSplash.reportFailure(StringBuilder("onAdExposeFailed___code=").append(error?.errorCode).append(",msg="),error?.errorMessage, it) }
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdClicked",loadAd)
        owner.getListener()?.onClick()
    }

    /**
     * Skip and close both call onAdClose and then onRewardVerify, so listeners see the same
     * sequence either way.
     */
    override fun onAdSkipped() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdSkipped",loadAd)
        owner.getListener()?.onAdClose()
        owner.getListener()?.onRewardVerify()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdClosed",loadAd)
        owner.getListener()?.onAdClose()
        owner.getListener()?.onRewardVerify()
    }
}
