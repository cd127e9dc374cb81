/*
 * Relays JuTui interstitial callbacks to a JuTuiInterstitialAdapter for one LoadAd. Load outcomes
 * go to the adapter's loadCallback: true from onAdLoaded once the bidding data and status are set,
 * and false from onNoAd once error is set. Display events go to the adapter's listener, and each
 * callback is logged with the adapter's adTag.
 */
package unnamed

import android.util.Pair
import com.jutui.ads.core.interstitial.JuTuiInterstitialListener
import com.jutui.ads.core.modle.AdError
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdListener7(val interstitialAd: JuTuiInterstitialAdapter, val loadAd: LoadAd) :
    JuTuiInterstitialListener{
    override fun onAdClicked() {
        logWarnWithAd("${interstitialAd.adTag}___onAdClicked", loadAd)
        interstitialAd.listener?.onClick()
    }

    override fun onAdDismissed() {
        logWarnWithAd("${interstitialAd.adTag}___onAdDismissed", loadAd)
        // Closing also calls onRewardVerify, after onAdClose.
        interstitialAd.listener?.onAdClose()
        interstitialAd.listener?.onRewardVerify()
    }

    override fun onAdLoaded(ad: IJuTuiBiddingAdData?) {
        interstitialAd.setBiddingData(ad)
        // status holds the eCPM as an Int, and is 0 when the ad or its ecpm is null.
        interstitialAd.status = (ad?.ecpm ?: 0L).toInt()
        logWarnWithAd("${interstitialAd.adTag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${interstitialAd.status}___" else ""}", loadAd)
        interstitialAd.loadCallback?.invoke(Pair.create(true, interstitialAd))
    }

    override fun onAdPresent() {
        logWarnWithAd("${interstitialAd.adTag}___onAdPresent", loadAd)
        interstitialAd.listener?.onShow()
    }

    override fun onNoAd(error: AdError?) {
        logWarnWithAd("${interstitialAd.adTag}___onNoAd___code=${error?.code},message=${error?.message}", loadAd)
        // When error is null, the code becomes the string "null" and the message is null.
        interstitialAd.error =
            com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        interstitialAd.loadCallback?.invoke(Pair.create(false, interstitialAd))
    }

    override fun onShowError(error: AdError?) {
        logWarnWithAd("${interstitialAd.adTag}___onShowError___code=${error?.code},message=${error?.message}", loadAd)
        // Nothing is reported when no listener is set.
        interstitialAd.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("onShowError:code=").append(error?.code).append(",message="),
                error?.message,
                it
            )
        }
    }
}
