/*
 * Relays banner SDK events to the shared BannerAdLoader. Each event is first logged with the
 * LoadAd context. Click, close, exposure and show-failure events then go to the holder's listener,
 * and load and render outcomes go to its loadCallback. Loading finishes in two stages:
 * onAdLoadSuccess only records the price and reports it as the win price. The success Pair reaches
 * loadCallback only from onAdRenderSuccess.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.banner.EvvitraBannerListener
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdCallback(private val bannerAdHolder: BannerAdLoader, private val loadAd: LoadAd) : EvvitraBannerListener {
    override fun onAdClick() {
        logWarnWithAd(bannerAdHolder.logTag + "___onAdClick", loadAd)
        bannerAdHolder.listener?.onClick()
    }

    override fun onAdClose() {
        logWarnWithAd(bannerAdHolder.logTag + "___onAdClose", loadAd)
        bannerAdHolder.listener?.onAdClose()
    }

    override fun onAdExposure() {
        logWarnWithAd(bannerAdHolder.logTag + "___onAdExposure", loadAd)
        bannerAdHolder.listener?.onShow()
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        logWarnWithAd(
            bannerAdHolder.logTag + "___onAdLoadFailure___code=" + error?.code + ",message=" + error?.desc,
            loadAd
        )
        // The AdError is stored before loadCallback fires, so the callback can read it. With a
        // null error, the code becomes the string "null" because toString is called on a null
        // value, and the description stays null.
        bannerAdHolder.error = AdError(error?.code.toString(), error?.desc)
        bannerAdHolder.loadCallback?.invoke(Pair.create(false, bannerAdHolder))

    }

    override fun onAdLoadSuccess(price: Double) {
        // The price is truncated, not rounded, into status, so 12.9 is stored as 12. This
        // truncated value is also what the test-mode log prints as cpm.
        bannerAdHolder.status = price.toInt()
        logWarnWithAd(
            bannerAdHolder.logTag + "___onAdLoadSuccess" + if (AppConfig.testMode) "___cpm=" + bannerAdHolder.status + "___" else "",
            loadAd
        )
        // Reports the load price as the win price; skipped when bannerAd is null.
        bannerAdHolder.bannerAd?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        logWarnWithAd(
            bannerAdHolder.logTag + "___onAdRenderFailure___code=" + error?.code + ",message=" + error?.desc,
            loadAd
        )
        bannerAdHolder.error = AdError(error?.code.toString(), error?.desc)
        bannerAdHolder.loadCallback?.invoke(Pair.create(false, bannerAdHolder))
    }

    override fun onAdRenderSuccess() {
        logWarnWithAd(bannerAdHolder.logTag + "___onAdRenderSuccess", loadAd)
        // Only a completed render reports success. A load that never renders never produces a true
        // Pair.
        bannerAdHolder.loadCallback?.invoke(Pair.create(true, bannerAdHolder))

    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        logWarnWithAd(
            bannerAdHolder.logTag + "___onAdShowFailure___code=" + error?.code + ",message=" + error?.desc,
            loadAd
        )
        // Show failures reach only the listener. loadCallback is not called, so a load that
        // already succeeded is not reported again.
        bannerAdHolder.listener?.onShowFail("onAdShowFailure___code=" + error?.code + ",message=" + error?.desc)
    }
}
