/*
 * Maps Evvitra feed ad callbacks onto an EvvitraFeedAdapter's fields and callbacks. Load success
 * alone does not report the load: it adds the bid price to status and sends a win price, and the
 * load callback fires true only after render success. Load failure and render failure both store
 * an AdError and report false. Exposure, click, close and show failure go to feedListener, passing
 * the rendered adView.
 */
package unnamed

import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class EvvitraNativeFeedListener(
    private val feedWrapper: EvvitraFeedAdapter,
    private val loadAd: LoadAd,
) : EvvitraFeedListener {
    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdExposure", loadAd)
        feedWrapper.feedListener?.onADShow(feedWrapper.adView)
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", loadAd)
        // When error is null, the code becomes the string "null" and the message is null.
        val adError = AdError(error?.code.toString(), error?.desc)
        feedWrapper.error = adError
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(false, feedWrapper))
    }

    override fun onAdLoadSuccess(price: Double) {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdLoadSuccess", loadAd)
        // The price is truncated and added to status rather than assigned, so a status of 0 and a
        // price of 12.9 give 12.
        feedWrapper.status += price.toInt()
        feedWrapper.feedAd?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", loadAd)
        feedWrapper.error = AdError(error?.code.toString(), error?.desc)
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(false, feedWrapper))
    }

    override fun onAdRenderSuccess(view: View?) {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdRenderSuccess", loadAd)
        // Clearing first leaves exactly one NativeAdView, carrying the status that includes the
        // load price.
        feedWrapper.nativeAdViews.clear()
        feedWrapper.adView = view
        feedWrapper.nativeAdViews.add(NativeAdView(feedWrapper.adView, feedWrapper.status))
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(true, feedWrapper))
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdClick", loadAd)
        feedWrapper.feedListener?.onClick(feedWrapper.adView)
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdClose", loadAd)
        feedWrapper.feedListener?.onAdClose(feedWrapper.adView)
    }

    /**
     * A show failure reaches only feedListener and never calls loadCallback.
     */
    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${feedWrapper.tag}___onAdShowFailure___code=${error?.code},message=${error?.desc}", loadAd)
        feedWrapper.feedListener?.onShowFail(
            feedWrapper.adView,
            "onAdShowFailure___code=${error?.code},message=${error?.desc}",
        )
    }
}
