/*
 * Forwards a native feed ad's events to its owning loader. Load results fill in the owner's
 * adView, status, error and nativeAdViews before loadCallback fires. Click, show and close events
 * go to feedListener with the stored adView, and a null handler drops the event.
 */
package unnamed

import android.util.Pair
import android.view.View

import com.beizi.fusion.NativeAdListener

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Relays NativeAdListener ad events to the owning BeiZiFeedLoader. Every event is logged with loadAd before it
 * is passed on.
 */
class FeedAdLoadListener3(
    val owner: BeiZiFeedLoader,
    val loadAd: LoadAd
) : NativeAdListener {

    override fun onAdClick() {
        AdUtils.logWarnWithAd("${owner.tag}___onAdClick", loadAd)
        owner.feedListener?.onClick(owner.adView)
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${owner.tag}___onAdClosed", loadAd)
        owner.feedListener?.onAdClose(owner.adView)
    }

    override fun onAdFailed(code: Int) {
        AdUtils.logWarnWithAd("${owner.tag}___onAdLoadFailure___code=$code", loadAd)

        // Set before the callback so the receiver can read it from the owner.
        owner.error = AdError(
                code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content
            )
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdLoaded(view: View?) {
        AdUtils.logWarnWithAd("${owner.tag}___onAdLoaded", loadAd)
        owner.adView = view
        // Adds ecpm to status, or 0 when there is no ecpmInfo; for example, status 0 and ecpm 150
        // give 150.
        owner.status += owner.ecpmInfo?.ecpm ?: 0

        // Cleared first so that the list holds only this load's view.
        owner.nativeAdViews.clear()
        owner.nativeAdViews.add(NativeAdView(owner.adView, owner.ecpmInfo?.ecpm ?: 0))
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onAdShown() {
        AdUtils.logWarnWithAd("${owner.tag}___onAdShown", loadAd)
        owner.feedListener?.onADShow(owner.adView)
    }

    /**
     * Forwards the stored adView, not the passed view, the same as the no-argument close.
     */
    override fun onAdClosed(view: View?) {
        AdUtils.logWarnWithAd("${owner.tag}___onAdClosed", loadAd)
        owner.feedListener?.onAdClose(owner.adView)

    }
}
