/*
 * Receives Magic interstitial events for one MagicInterstitialLoader and updates that loader. A
 * load stores the bid price of the loader's own interstitial in status and reports success. An
 * error stores an AdError and reports failure. Exposure, click and close reach the loader's
 * listener. The show event is only logged, so onShow fires at exposure.
 */
package unnamed

import android.util.Pair
import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialAd
import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges interstitial SDK events to the loader: load outcomes go to loadCallBack, display events
 * go to listener.
 */
class MagicInterstitialCallback(
    private val owner: MagicInterstitialLoader, private val loadAd: LoadAd
) : MagicInterstitialAdListener {
    override fun onMgcInterstitialAdLoaded(ad: MagicInterstitialAd?) {
        // The price is read from the loader's ad, not from the ad argument; a missing ad or price
        // gives status 0.
        owner.status = MagicInterstitialLoader.getInterstitialAd(owner)?.bidPrice ?: 0
        // The cpm is added to the log only in test mode.
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdLoaded${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}", loadAd)
        owner.loadCallBack?.invoke(Pair.create(true, owner))
    }

    override fun onMgcInterstitialAdError(ad: MagicInterstitialAd?, error: MagicAdError?) {
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdError___code=${error?.code},msg=${error?.msg}", loadAd)
        // A null error gives the code text "null", because toString runs on the nullable code.
        owner.error = AdError(error?.code.toString(), error?.msg)
        owner.loadCallBack?.invoke(Pair.create(false, owner))
    }

    /**
     * Only logged; listener.onShow waits for the exposure event.
     */
    override fun onMgcInterstitialAdShow(ad: MagicInterstitialAd?) {
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdShow", loadAd)
    }

    override fun onMgcInterstitialAdDidExposure(ad: MagicInterstitialAd?) {
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdDidExposure", loadAd)
        owner.listener?.onShow()
    }

    override fun onMgcInterstitialAdClick(ad: MagicInterstitialAd?) {
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onMgcInterstitialAdClose(ad: MagicInterstitialAd?) {
        AdUtils.logWarnWithAd("${MagicInterstitialLoader.getLogTag(owner)}___onMgcInterstitialAdClose", loadAd)
        owner.listener?.onAdClose()
    }
}
