/*
 * Bridges the interstitial SDK's listener events to the owning BeiZiInterstitialAd. Load outcomes
 * go to the owner's loadCallback as a (success, loader) pair, while show, click and close events
 * go to its listener. Every event is first logged with the owner's logTag and the LoadAd. On
 * failure, an AdError is stored on the owner before the callback runs, so the callback can read
 * it.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.InterstitialAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class AdListenerAdapter(
    private val owner: BeiZiInterstitialAd,
    private val loadAd: LoadAd
) : InterstitialAdListener {

    override fun onAdShown() {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdShown", loadAd)
        val adListener = owner.listener
        if (adListener != null) {
            adListener.onShow()
        }
    }

    override fun onAdLoaded() {
        val ad = owner.ad

        // Stores the loaded ad's ecpm in status, or 0 when the owner has no ad; in test mode the
        // log line also carries this value.
        owner.status = ad?.ecpm ?: 0
        AdUtils.logWarnWithAd(
            owner.logTag + "___onAdLoaded" + if (AppConfig.testMode) {
                "___cpm=" + owner.status + "___"
            } else {
                ""
            }, loadAd)
        val callback = owner.loadCallback
        if (callback != null) {
            val pair = Pair.create(true, owner as BaseAdLoader)
            callback.invoke(pair)
        }
    }

    override fun onAdFailed(errorCode: Int) {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdLoadFailure___code=" + errorCode, loadAd)
        owner.error = AdError(errorCode.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        owner.loadCallback?.let { callback ->
            val result = Pair.create(false, owner as BaseAdLoader)
            callback.invoke(result)
        }
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdClick", loadAd)
        val adListener = owner.listener
        if (adListener != null) {
            adListener.onClick()
        }
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdClosed", loadAd)
        val adListener = owner.listener
        if (adListener != null) {
            adListener.onAdClose()
        }
        // Closing also calls onRewardVerify on the same listener, right after onAdClose.
        val rewardVerifyListener = owner.listener
        if (rewardVerifyListener != null) {
            rewardVerifyListener.onRewardVerify()
        }
    }
}
