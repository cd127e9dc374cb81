/*
 * Forwards interstitial SDK events to the owning InterstitialAdLoader. Load success or failure
 * goes to owner.loadCallback with the outcome flag. Exposure, click and close go to
 * owner.listener. Before each load callback, owner.status or owner.error is set so the callback
 * can read it.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdInterstitial

class SaInterstitialListener(private val owner: InterstitialAdLoader, private val loadAd: LoadAd) :
    SAAdInterstitial.SAInterstitialListener {

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdClicked", loadAd)
        owner.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdClose", loadAd)
        owner.listener?.onAdClose()
        // Closing also reports reward verification, always right after onAdClose.
        owner.listener?.onRewardVerify()
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdExposure", loadAd)
        owner.listener?.onShow()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdFailed___code=${error?.code},message=${error?.msg}", loadAd)
        // A null error gives the code text "null".
        owner.error = AdError(error?.code.toString(), error?.msg)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdSucceed() {
        // A missing interstitial or a null eCPM counts as 0.
        val cpm: Int = owner.interstitial?.getECPM() ?: 0
        owner.status = cpm
        AdUtils.logWarnWithAd("${owner.logTag}___onAdSucceed${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}", loadAd)
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }
}
