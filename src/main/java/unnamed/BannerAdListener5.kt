/*
 * Forwards UnifiedBannerADListener callbacks to a GdtBannerAd holder. Clicks, closes and exposures
 * are logged and passed to the holder's listener. Receive and no-ad events settle the load: they
 * set the holder's status or error and then invoke its loadCallback with true or false. The
 * holder's bidLost flag is shared state here: a receive sets it to true and a no-ad resets it to
 * false.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdListener5(val bannerHolder: GdtBannerAd, private val loadAd: LoadAd) : UnifiedBannerADListener {
    override fun onADClicked() {
        AdUtils.logWarnWithAd(bannerHolder.logTag + "___onADClicked", loadAd)
        bannerHolder.listener?.onClick()
    }

    override fun onADClosed() {
        AdUtils.logWarnWithAd(bannerHolder.logTag + "___onADClosed", loadAd)
        bannerHolder.listener?.onAdClose()
    }

    override fun onADExposure() {
        AdUtils.logWarnWithAd(bannerHolder.logTag + "___onADExposure", loadAd)
        bannerHolder.listener?.onShow()
    }

    override fun onADLeftApplication() {
        AdUtils.logWarnWithAd(bannerHolder.logTag + "___onADLeftApplication", loadAd)
    }

    override fun onADReceive() {
        // Once a receive has been handled, bidLost is true, so any later receive returns here
        // without reporting the load a second time.
        if (bannerHolder.bidLost == true) return
        // Status is the price. With bindingType 3, a positive ecpm is used, otherwise targetPrice
        // or 0 (ecpm -1 with targetPrice 50 gives 50). Other binding types use a positive ecpm or
        // 0.
        bannerHolder.status =
            if (bannerHolder.loadAd?.bindingType == 3) (if (bannerHolder.bannerView?.ecpm?.takeIf { it > 0 } == null) bannerHolder.loadAd?.targetPrice
                ?: 0 else bannerHolder.bannerView?.ecpm
                ?: 0) else (if (bannerHolder.bannerView?.ecpm?.takeIf { it > 0 } == null) 0 else bannerHolder.bannerView?.ecpm)
                ?: 0
        AdUtils.logWarnWithAd(
            bannerHolder.logTag + "___onADReceive" + (if (AppConfig.testMode) "___cpm=${bannerHolder.status}___" else ""),
            loadAd
        )
        bannerHolder.bidLost = true
        bannerHolder.loadCallback?.invoke(Pair.create(true, bannerHolder))
    }

    override fun onNoAD(adError: AdError?) {
        bannerHolder.bannerView?.destroy()
        AdUtils.logWarnWithAd(
            bannerHolder.logTag + "___onNoAD__errorCode=${adError?.errorCode}__errorMsg=${adError?.errorMsg}",
            loadAd
        )
        bannerHolder.error = com.teltalor.sdk.loadAd.model.AdError(
            adError?.errorCode.toString(),
            adError?.errorMsg
        )
        bannerHolder.bidLost = false
        bannerHolder.loadCallback?.invoke(Pair.create(false, bannerHolder))
    }
}
