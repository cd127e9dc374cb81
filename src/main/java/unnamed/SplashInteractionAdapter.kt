/*
 * Maps Baidu splash events onto a BaiduSplashAdapter. Load success is reported on onAdCacheSuccess
 * rather than onADLoaded, after the ad's eCPM level is stored in status. onAdFailed stores the
 * message with an empty error code and reports failure. Presentation, click and dismissal go to
 * the adapter's listener, and dismissal calls onAdClose and then onRewardVerify.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashInteractionAdapter(private val adWrapper: BaiduSplashAdapter, private val loadAd: LoadAd) :
    SplashInteractionListener {
    @Override
    override fun onADLoaded() {
        // Loading alone reports nothing, because success is reported only once the cache result
        // arrives.
        AdUtils.logWarnWithAd(adWrapper.tag + "___onADLoaded", loadAd)
    }

    @Override
    override fun onAdCacheFailed() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdCacheFailed", loadAd)
    }

    @Override
    override fun onAdCacheSuccess() {
        adWrapper.splashAd?.pecpm
        // A null or empty level becomes 0, so "150" sets status to 150 and "" sets it to 0. The
        // value is replaced, not added.
        adWrapper?.status = (adWrapper.splashAd?.ecpmLevel?.takeIf { it.isNotEmpty() }?.toInt() ?: 0)
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdCacheSuccess" + if (AppConfig.testMode) "___cpm=" + adWrapper.status + "___" else "", loadAd)
        adWrapper.loadCallback?.invoke(Pair.create(true, adWrapper))
    }

    @Override
    override fun onAdClick() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdClick", loadAd)
        adWrapper.listener?.onClick()
    }

    @Override
    override fun onAdDismissed() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdDismissed", loadAd)
        adWrapper.listener?.onAdClose()
        adWrapper.listener?.onRewardVerify()
    }

    @Override
    override fun onAdExposed() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdExposed", loadAd)
    }

    @Override
    override fun onAdFailed(message: String?) {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdFailed___error=$message", loadAd)
        adWrapper.error = AdError("", message)
        adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))
    }

    @Override
    override fun onAdPresent() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdPresent", loadAd)
        adWrapper.listener?.onShow()
    }

    @Override
    override fun onAdSkip() {
        // Skip and the other log-only events reach neither the load callback nor the listener.
        AdUtils.logWarnWithAd(adWrapper.tag + "___onAdSkip", loadAd)
    }

    @Override
    override fun onLpClosed() {
        AdUtils.logWarnWithAd(adWrapper.tag + "___onLpClosed", loadAd)
    }
}
