/*
 * Relays interstitial SDK events into the owning InterstitialAdProvider.
 * onInterstitialAdLoadCached decides a successful load: it stores the bid price in status and
 * reports true. onInterstitialAdLoadError stores an AdError and reports false, while
 * onInterstitialAdLoadSuccess only logs. Show, click and close events go to owner.listener.
 */
package unnamed

import android.util.Pair
import com.adgain.sdk.api.AdError
import com.adgain.sdk.api.InterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdEventForwarder(
    private val owner: InterstitialAdProvider,
    private val loadAd: LoadAd
) : InterstitialAdListener {
    override fun onInterstitialAdClick() {
        logWarnWithAd(owner.logTag + "___onInterstitialAdClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onInterstitialAdClosed() {
        logWarnWithAd(owner.logTag + "___onInterstitialAdClosed", loadAd)
        // Closing also fires onRewardVerify, right after onAdClose, so a listener receives both on
        // every close.
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onInterstitialAdLoadCached() {
        // status holds the bid price, or 0 when interstitialAd is null. The price appears in the
        // log only in test mode.
        owner.status = owner.interstitialAd?.getBidPrice() ?: 0
        logWarnWithAd(
            owner.logTag + "___onInterstitialAdLoadCached" + if (AppConfig.testMode) "___cpm=" + owner.status + "___" else "",
            loadAd
        )
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onInterstitialAdLoadError(error: AdError?) {
        logWarnWithAd(
            owner.logTag + "___onInterstitialAdLoadError___code=" + error?.getErrorCode() + ",message=" + error?.getMessage(),
            loadAd
        )
        // The SDK's numeric code becomes a String for the model AdError. A null error gives the
        // text null as its code.
        owner.error = com.teltalor.sdk.loadAd.model.AdError(error?.getErrorCode().toString(), error?.getMessage())
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onInterstitialAdLoadSuccess() {
        logWarnWithAd(owner.logTag + "___onInterstitialAdLoadSuccess", loadAd)
    }

    override fun onInterstitialAdPlayEnd() {
    }

    override fun onInterstitialAdShow() {
        logWarnWithAd(owner.logTag + "___onInterstitialAdShow", loadAd)
        owner.listener?.onShow()
    }

    override fun onInterstitialAdShowError(error: AdError?) {
        val listener = owner.listener
        if (listener != null) {
            FailureReporter.reportFailure(
                StringBuilder("code=").append(error?.getErrorCode()).append(",message="),
                error?.getMessage(),
                listener
            )
        }
    }

}
