/*
 * Translates interstitial listener events for a TopOnInterstitialAd. Load success or failure
 * reaches loadCallback as a Boolean pair with the adapter, and user-facing events reach the
 * adapter's listener. A failure stores the converted error before the callback fires, and a
 * success records the price in status first. Video start and video end are only logged.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.teltalor.sdk.loadAd.model.LoadAd

internal class InterstitialCallback(private val adapter: TopOnInterstitialAd, private val loadAd: LoadAd) : ATInterstitialListener {
    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdClicked", loadAd)
        adapter.listener?.onClick()
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdClose", loadAd)
        // A close reports both onAdClose and onRewardVerify, in that order.
        adapter.listener?.onAdClose()
        adapter.listener?.onRewardVerify()
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onNoAdError___code=${error?.code},msg=${error?.desc}", loadAd)
        // The library error is converted to the SDK's own AdError type, and a null error gives the
        // code "null".
        adapter.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onInterstitialAdLoaded() {
        // The price is only updated when the ad status is available
        adapter.interstitialAd?.checkAdStatus()?.let {
            // The ecpm is requested in RMB cents and converted to Int. Missing ad info gives 0,
            // and a null status check leaves the earlier status unchanged.
            adapter.status = it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
        }
        AdUtils.logWarnWithAd("${adapter.tag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}", loadAd)
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdShow", loadAd)
        adapter.listener?.onShow()
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdVideoEnd",loadAd)
    }

    override fun onInterstitialAdVideoError(error: AdError?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdVideoError___code=${error?.code},msg=${error?.desc}", loadAd)
        // A video error during playback is reported as a show failure, not a load failure, and no
        // error is stored on the adapter.
        adapter.listener?.onShowFail("onInterstitialAdVideoError___code=${error?.code},msg=${error?.desc}")
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onInterstitialAdVideoStart", loadAd)
    }
}
