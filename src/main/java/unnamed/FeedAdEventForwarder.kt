/*
 * Forwards events from a template feed ad to its JiaTouFeedAd host. Load results go to the host's
 * loadCallback, and display events go to its feedListener, with each event logged against the
 * loadAd. onAdLoaded fills the host's templateAd, adView, status and nativeAdViews. Success is
 * reported only from onResourceReady, so a load counts as successful only once resources are
 * ready.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedAdEventForwarder(
    private val host: JiaTouFeedAd,
    private val loadAd: LoadAd
) : AdListener {

    override fun onAdExposure() {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdExposure", loadAd)
        host.feedListener?.onADShow(host.adView)
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        AdUtils.logWarnWithAd(
            host.logTag + "___" + "onAdExposureFailed___code=$code,message=$message",
            loadAd
        )
        // Exposure failures and show errors both reach feedListener as onShowFail and differ only
        // by the message prefix.
        host.feedListener?.onShowFail(host.adView, "onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdClicked", loadAd)
        host.feedListener?.onClick(host.adView)
    }

    override fun onAdSkipped() {
        // Skips are only logged and are not passed on.
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdSkipped", loadAd)
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdClosed", loadAd)
        host.feedListener?.onAdClose(host.adView)
    }

    override fun onShowError(code: Int, message: String?) {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onShowError___code=$code,message=$message", loadAd)
        host.feedListener?.onShowFail(host.adView, "onShowError___code=$code,message=$message")
    }

    override fun onLoadError(code: Int, message: String?) {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdFailed___code=$code,message=$message", loadAd)
        // The error is stored before loadCallback runs, so the callback can read host.error.
        host.error = AdError(code.toString(), message)
        host.loadCallback?.invoke(Pair.create(false, host))
    }

    override fun onAdLoaded(ad: TemplateAd?) {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onAdSucceed", loadAd)
        host.templateAd = ad
        // status is increased by the ecpm rather than set, so repeated loads on one host add up,
        // and a missing ecpm adds 0.
        host.status += host.templateAd?.adControllerProxy?.ecpm ?: 0
        // The list is cleared first so it holds only this ad's view paired with its ecpm.
        host.nativeAdViews.clear()
        host.adView = ad?.adControllerProxy?.adView
        host.nativeAdViews.add(
            NativeAdView(
                host.adView,
                host.templateAd?.adControllerProxy?.ecpm ?: 0
            )
        )
    }

    override fun onResourceReady() {
        AdUtils.logWarnWithAd(host.logTag + "___" + "onResourceReady", loadAd)
        // Success is signalled here, after onAdLoaded has filled the host fields.
        host.loadCallback?.invoke(Pair.create(true, host))
    }
}
