/*
 * Relays banner SDK events to a FlBannerAdapter. A received view or a failure settles the load
 * through the adapter's loadCallback with true or false. Exposure, click and close go to the
 * adapter's listener. Each event is logged with the adapter's tag and the LoadAd.
 */
package unnamed

import android.util.Pair
import android.view.View

import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewBannerListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdListener(
    private val bannerAd: FlBannerAdapter,
    val loadAd: LoadAd
) : AdViewBannerListener {

    override fun onReceived(view: View?) {
        // The view is stored before the callback fires, so the adapter already holds it when the
        // callback runs.
        bannerAd.bannerView = view
        // status carries the banner's ecpm as its price, or 0 when the banner or its ecpm is null.
        bannerAd.status = bannerAd.banner?.ecpm ?: 0
        // The cpm is added to the log line only in test mode.
        AdUtils.logWarnWithAd(
            bannerAd.tag + "___onAdReady" + (if (AppConfig.testMode) "___cpm=" + bannerAd.status + "___" else ""),
            loadAd
        )
        bannerAd.loadCallback?.let { it(Pair.create(true, bannerAd as BaseAdLoader)) }
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd(bannerAd.tag + "___onAdExposure", loadAd)
        bannerAd.listener?.onShow()
    }

    override fun onAdClick(s: String?) {

        AdUtils.logWarnWithAd(bannerAd.tag + "___onAdClick", loadAd)
        bannerAd.listener?.onClick()
    }

    override fun onClosed() {
        AdUtils.logWarnWithAd(bannerAd.tag + "___onAdClosed", loadAd)
        bannerAd.listener?.onAdClose()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarnWithAd(
            bannerAd.tag + "___onAdFailed___code=" + error?.code + ",message=" + error?.msg,
            loadAd
        )
        // A null error gives the code string "null" and a null message.
        bannerAd.error = AdError(error?.code.toString(), error?.msg)
        bannerAd.loadCallback?.let { it(Pair.create(false, bannerAd as BaseAdLoader)) }
    }
}
