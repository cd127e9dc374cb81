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
        "${feedWrapper.tag}___onAdExposure".advWarn(loadAd)
        feedWrapper.feedListener?.onADShow(feedWrapper.adView)
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        "${feedWrapper.tag}___onAdLoadFailure___code=${error?.code},message=${error?.desc}".advWarn(
            loadAd,
        )
        // When error is null, code.toString() yields the text "null".
        val adError = AdError(error?.code.toString(), error?.desc)
        feedWrapper.error = adError
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(false, feedWrapper))
    }

    override fun onAdLoadSuccess(price: Double) {
        "${feedWrapper.tag}___onAdLoadSuccess".advWarn(loadAd)
        // Price is truncated and added to status, so 12.9 on a status of 0 gives 12.
        feedWrapper.status += price.toInt()
        // A win price is reported as soon as the load succeeds.
        feedWrapper.feedAd?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        "${feedWrapper.tag}___onAdRenderFailure___code=${error?.code},message=${error?.desc}".advWarn(
            loadAd,
        )
        feedWrapper.error = AdError(error?.code.toString(), error?.desc)
        // Render failure is reported through the load callback, like a load failure.
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(false, feedWrapper))
    }

    override fun onAdRenderSuccess(view: View?) {
        "${feedWrapper.tag}___onAdRenderSuccess".advWarn(loadAd)
        // Clearing first keeps exactly one entry per render, carrying status as it stands at
        // render time.
        feedWrapper.nativeAdViews.clear()
        feedWrapper.adView = view
        feedWrapper.nativeAdViews.add(NativeAdView(feedWrapper.adView, feedWrapper.status))
        // Load success is reported only after rendering, not when the load finishes.
        feedWrapper.loadCallback?.invoke(android.util.Pair.create(true, feedWrapper))
    }

    override fun onAdClick() {
        "${feedWrapper.tag}___onAdClick".advWarn(loadAd)
        feedWrapper.feedListener?.onClick(feedWrapper.adView)
    }

    override fun onAdClose() {
        "${feedWrapper.tag}___onAdClose".advWarn(loadAd)
        feedWrapper.feedListener?.onAdClose(feedWrapper.adView)
    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        "${feedWrapper.tag}___onAdShowFailure___code=${error?.code},message=${error?.desc}".advWarn(
            loadAd,
        )
        feedWrapper.feedListener?.onShowFail(
            feedWrapper.adView,
            "onAdShowFailure___code=${error?.code},message=${error?.desc}",
        )
    }
}
