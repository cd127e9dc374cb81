package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdInterstitial

/**
 * Bridges interstitial SDK events to the owner, with load results on loadCallback and display
 * events on callback.
 */
class SaInterstitialListener(private val owner: InterstitialAdLoader3, private val loadAd: LoadAd) :
    SAAdInterstitial.SAInterstitialListener {

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${owner.getLogTag()}___onAdClicked", loadAd)
        owner.callback?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${owner.getLogTag()}___onAdClose", loadAd)
        owner.callback?.onAdClose()
        // Closing the interstitial also reports reward verify, right after close.
        owner.callback?.onRewardVerify()
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${owner.getLogTag()}___onAdExposure", loadAd)
        owner.callback?.onShow()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarnWithAd("${owner.getLogTag()}___onAdFailed___code=${error?.code},message=${error?.msg}", loadAd)
        // The error is stored before the false pair is sent; with no error object the code is the
        // text "null".
        owner.setError(AdError(error?.code.toString(), error?.msg))
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdSucceed() {
        // Price is read from the owner's interstitial, with 0 when it is absent, and set before
        // success is reported.
        val cpm: Int = owner.getInterstitial()?.getECPM() ?: 0
        owner.price = cpm
        AdUtils.logWarnWithAd("${owner.getLogTag()}___onAdSucceed${if (AppConfig.TEST_FLAG) "___cpm=${owner.price}___" else ""}", loadAd)
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }
}
