/*
 * Forwards FL SaaS interstitial callbacks to a FunLinkInterstitialAd. On a successful load it
 * stores the ad's ecpm in status and reports true through loadCallback. On failure it records an
 * AdError and reports false. Display, click and close events are passed on to the adapter's
 * listener.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdListener2(private val adapter: FunLinkInterstitialAd,
                              private val loadAd: LoadAd
) : AdViewInterstitialListener {

    override fun onAdReady() {
        // status becomes the ad's ecpm, or 0 when interstitialAd is null.
        adapter.status = adapter.interstitialAd?.ecpm ?: 0
        // The cpm value is added to the log only when AppConfig.testMode is set.
        AdUtils.logWarnWithAd(adapter.logTag + "___onAdReady"+if (AppConfig.testMode)"___cpm="+adapter.status+"___" else {""}, loadAd)
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onAdDisplay() {
        AdUtils.logWarnWithAd(adapter.logTag + "___onAdDisplay", loadAd)
        adapter.listener?.onShow()
    }

    override fun onAdClick(s:String?) {
        AdUtils.logWarnWithAd(adapter.logTag + "___onAdClick", loadAd)
        adapter.listener?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd(adapter.logTag + "___onAdClosed", loadAd)
        // Every close fires onAdClose and then onRewardVerify, so the listener gets both events.
        adapter.listener?.onAdClose()
        adapter.listener?.onRewardVerify()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarnWithAd(adapter.logTag + "___onAdFailed___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // A null error produces the code text "null", because toString on a null Int? returns that
        // string.
        adapter.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

}
