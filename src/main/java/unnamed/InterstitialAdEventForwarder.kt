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
        logWarnWithAd(InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdClick", loadAd)
        owner.getListener()?.onClick()
    }

    override fun onInterstitialAdClosed() {
        logWarnWithAd(InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdClosed", loadAd)
        owner.getListener()?.onAdClose()
        // Every close also reports reward verification, always after onAdClose.
        owner.getListener()?.onRewardVerify()
    }

    override fun onInterstitialAdLoadCached() {
        // The price is stored before the log and the load callback, so both see it. A missing
        // interstitial stores 0.
        owner.setStatus(InterstitialAdProvider.getInterstitialAd(owner)?.getBidPrice() ?: 0)
        logWarnWithAd(
            InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdLoadCached" + if (AppConfig.testMode) "___cpm=" + owner.getCpm() + "___" else "",
            loadAd
        )
        owner.getLoadCallback()?.invoke(Pair.create(true, owner))
    }

    override fun onInterstitialAdLoadError(error: AdError?) {
        logWarnWithAd(
            InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdLoadError___code=" + error?.getErrorCode() + ",message=" + error?.getMessage(),
            loadAd
        )
        // A null error gives the code string "null", because toString on a null Int? returns
        // "null".
        owner.setError(com.teltalor.sdk.loadAd.model.AdError(error?.getErrorCode().toString(), error?.getMessage()))
        owner.getLoadCallback()?.invoke(Pair.create(false, owner))
    }

    /**
     * Only logs here. Success goes to the load callback from onInterstitialAdLoadCached.
     */
    override fun onInterstitialAdLoadSuccess() {
        logWarnWithAd(InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdLoadSuccess", loadAd)
    }

    override fun onInterstitialAdPlayEnd() {
    }

    override fun onInterstitialAdShow() {
        logWarnWithAd(InterstitialAdProvider.getLogTag(owner) + "___onInterstitialAdShow", loadAd)
        owner.getListener()?.onShow()
    }

    /**
     * Nothing is logged here. The failure is dropped when no listener is set.
     */
    override fun onInterstitialAdShowError(error: AdError?) {
        val listener = owner.getListener()
        if (listener != null) {
            ShowFailReporter.report(
                StringBuilder("code=").append(error?.getErrorCode()).append(",message="),
                error?.getMessage(),
                listener
            )
        }
    }

}
