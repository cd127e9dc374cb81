/*
 * Relays one TTNativeExpressAd's interaction and render events to its NativeFeedAdLoader. Clicks
 * and shows go to feedListener with the ad's express view, and each render outcome appends a
 * NativeAdView to nativeAdViews before onExpressAdsRendered is called.
 */
package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class TTFeedExpressListener(
    private val feedAd: NativeFeedAdLoader,
    private val expressAd: TTNativeExpressAd
) : TTNativeExpressAd.ExpressAdInteractionListener {
    public override fun onAdClicked(view: View, i: Int) {
        AdUtils.logWarnWithAd(
            this.feedAd.adTag + "___onAdClicked___onAdShow",
            this.feedAd.loadAd
        )
        // The ad's own expressAdView is passed, not the view argument from the callback.
        this.feedAd.feedListener?.onClick(this.expressAd.expressAdView)
    }

    public override fun onAdShow(view: View, i: Int) {
        AdUtils.logWarnWithAd(
            this.feedAd.adTag + "___onRenderFail___onAdShow",
            this.feedAd.loadAd
        )
        this.feedAd.feedListener?.onADShow(this.expressAd.expressAdView)
    }

    public override fun onRenderFail(view: View?, str: String?, i: Int) {
        AdUtils.logWarnWithAd(
            this.feedAd.adTag + "___onRenderFail___code=" + i + ",message=" + str,
            this.feedAd.loadAd
        )
        // A failed render still adds an empty NativeAdView, so every ad contributes an entry.
        // onExpressAdsRendered is then called with the full express ad list after each outcome.
        this.feedAd.nativeAdViews.add(NativeAdView())
        this.feedAd.onExpressAdsRendered(this.feedAd.expressAds)
    }

    public override fun onRenderSuccess(view: View?, f: Float, f2: Float) {
        AdUtils.logWarnWithAd(this.feedAd.adTag + "___onRenderSuccess", this.feedAd.loadAd)
        // Unlike the failure path, this entry carries the rendered express view.
        this.feedAd.nativeAdViews.add(NativeAdView(this.expressAd.expressAdView, 0))
        this.feedAd.onExpressAdsRendered(this.feedAd.expressAds)
    }
}
