/*
 * Handles a tap on a native ad's close button. It logs the ad info, tells the feed listener which
 * view closed, then releases the native ad and clears the container view.
 */
package unnamed;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class NativeAdCloseListener extends ATNativeDislikeListener {
    public final ToponFeedAd feedAd;

    public NativeAdCloseListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onAdCloseButtonClick:___" + entity, null);
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }
        // Release and clearing run only after the feed listener has been notified, and each is
        // skipped when the feed ad holds null.
        NativeAd nativeAd = this.feedAd.getNativeAd();
        if (nativeAd != null) {
            nativeAd.destory();
        }
        ViewGroup nativeAdView = this.feedAd.getNativeAdView();
        if (nativeAdView != null) {
            nativeAdView.removeAllViews();
        }
    }
}
