/*
 * Adapts interstitial ad SDK callbacks onto a SigmobInterstitial. On load success, the ad's eCPM
 * is parsed into outer.status, and load errors fill outer.error. Both then call outer.loadCallback
 * with a Pair of the outcome and outer. Click, show and close events go to outer.listener, and
 * show errors go to FailureReporter along with that listener. Preload results are only logged and
 * change no state.
 */
package unnamed

import android.util.Pair
import com.sigmob.windad.WindAdError
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards Sigmob (Wind) interstitial ad events to the outer
 * [SigmobInterstitial] and records load results / show errors via [AdLog] + [AdError].
 */
class WindInterstitialListener(
    private val outer: SigmobInterstitial,
    private val loadAd: LoadAd?
) : WindNewInterstitialAdListener {
    override fun onInterstitialAdClicked(placementId: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdClicked", loadAd)
        outer.listener?.onClick()
    }

    /**
     * Each close triggers onAdClose and then onRewardVerify on outer.listener, in that order.
     */
    override fun onInterstitialAdClosed(placementId: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdClosed", loadAd)
        outer.listener?.onAdClose()
        outer.listener?.onRewardVerify()
    }

    override fun onInterstitialAdLoadError(error: WindAdError?, placementId: String?) {
        AdUtils.logWarnWithAd(
            "${outer.tag}___onInterstitialAdLoadError___code=${error?.errorCode}" +
                "___msg=${error?.message}",
            loadAd
        )
        // A null error makes the code the string "null" and the message null.
        outer.error = AdError(
            "${error?.errorCode}",
            error?.message
        )
        outer.loadCallback?.invoke(Pair.create(false, outer))
    }

    override fun onInterstitialAdLoadSuccess(placementId: String?) {
        val ad = outer.ad
        // Here ecpm is a string; a null ad or ecpm falls back to "0", and toInt parses only
        // whole-number text, so "15" sets status 15.
        val cpmStr = ad?.ecpm ?: "0"
        outer.status = cpmStr.toInt()
        AdUtils.logWarnWithAd(
            "${outer.tag}___onInterstitialAdLoadSuccess${if (AppConfig.testMode) {
                "___cpm=${outer.status}___"
            } else ""}",
            loadAd
        )
        outer.loadCallback?.invoke(Pair.create(true, outer))
    }

    override fun onInterstitialAdPreLoadFail(placementId: String?) {

        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdPreLoadFail", loadAd)
    }

    override fun onInterstitialAdPreLoadSuccess(placementId: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdPreLoadSuccess", loadAd)
    }

    override fun onInterstitialAdShow(placementId: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdShow", loadAd)
        outer.listener?.onShow()
    }

    override fun onInterstitialAdShowError(error: WindAdError?, placementId: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onInterstitialAdShowError", loadAd)
        // Nothing is reported when no listener is set; the builder is handed over already holding
        // the code prefix and code, with the message passed separately.
        outer.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("onInterstitialAdShowError___code=").append(error?.errorCode).append("___msg="),
                error?.message,
                it
            )
        }
    }
}
