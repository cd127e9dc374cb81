/*
 * Handles mediated express render events for one TTFeedAd loaded by a native feed loader. Show and
 * click are logged and sent to the loader's feed listener with the feed ad's view. Each render
 * outcome adds one NativeAdView to the loader's shared nativeAdViews list. All the loader's feed
 * ads are then passed to onFeedAdsRendered.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TemplateRenderListener implements MediationExpressRenderListener {
    public final NativeFeedAdLoader feedAdLoader;
    public final TTFeedAd feedAd;

    public TemplateRenderListener(NativeFeedAdLoader nativeFeedAdLoader, TTFeedAd tTFeedAd) {
        this.feedAdLoader = nativeFeedAdLoader;
        this.feedAd = tTFeedAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.feedAdLoader.getAdTag() + "___onAdShow", this.feedAdLoader.getLoadAd());
        AdFeedListener feedListener = this.feedAdLoader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.feedAd.getAdView());
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(this.feedAdLoader.getAdTag() + "___onAdClick", this.feedAdLoader.getLoadAd());
        AdFeedListener feedListener = this.feedAdLoader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.feedAd.getAdView());
        }
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2, boolean z) {
        AdUtils.logWarnWithAd(this.feedAdLoader.getAdTag() + "___onRenderSuccess", this.feedAdLoader.getLoadAd());
        // On success the stored view is the feed ad's own view, not the callback's view argument.
        // The price is fixed at 0 whatever the ad.
        this.feedAdLoader.nativeAdViews.add(new NativeAdView(this.feedAd.getAdView(), Integer.valueOf(0)));
        NativeFeedAdLoader nativeFeedAdLoader = this.feedAdLoader;
        nativeFeedAdLoader.onFeedAdsRendered(nativeFeedAdLoader.getFeedAds());
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        AdUtils.logWarnWithAd(this.feedAdLoader.getAdTag() + "___onRenderFail___code=" + i + ",message=" + str, this.feedAdLoader.getLoadAd());
        // A failed render still adds an empty entry, so the list grows by one per render callback
        // whether or not rendering succeeded.
        this.feedAdLoader.nativeAdViews.add(new NativeAdView());
        NativeFeedAdLoader nativeFeedAdLoader = this.feedAdLoader;
        nativeFeedAdLoader.onFeedAdsRendered(nativeFeedAdLoader.getFeedAds());
    }
}
