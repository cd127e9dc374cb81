/*
 * Handles interaction and render callbacks for one native ad out of a batch loaded by a native
 * feed source. Clicks, displays and closes are logged and passed to the source's feed listener
 * with the SDK's view. Each render success or failure adds one NativeAdView to the source's shared
 * nativeAdViews list. The whole batch is then handed back to the source. Detaching is only logged.
 */
package unnamed;

import android.view.View;

import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;

public final class NativeAdInteractionListener implements AdNativeInteractionListener {
    public final NativeFeedAdSource feedAdSource;
    public final LoadAd loadAd;
    public final NativeAd nativeAd;
    /**
     * The batch this ad came from, passed back unchanged on every render callback.
     */
    public final ArrayList<NativeAd> ads;

    public NativeAdInteractionListener(NativeFeedAdSource nativeFeedAdSource, LoadAd loadAd, NativeAd nativeAd, ArrayList<NativeAd> arrayList) {
        this.feedAdSource = nativeFeedAdSource;
        this.loadAd = loadAd;
        this.nativeAd = nativeAd;
        this.ads = arrayList;
    }

    @Override
    public final void onNativeViewClicked(View view) {
        // The log tag comes from a static accessor on the source class that takes this instance.
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onNativeViewClicked", this.loadAd);
        AdFeedListener feedListener = this.feedAdSource.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(view);
        }
    }

    @Override
    public final void onNativeViewDetached(View view) {
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onNativeViewDetached", this.loadAd);
    }

    @Override
    public final void onNativeViewDisplayed(View view) {
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onNativeViewDisplayed", this.loadAd);
        AdFeedListener feedListener = this.feedAdSource.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(view);
        }
    }

    @Override
    public final void onAdClosed(View view) {
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onAdClosed", this.loadAd);
        AdFeedListener feedListener = this.feedAdSource.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }
    }

    @Override
    public final void onNativeViewRendered(View view) {
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onNativeViewRendered", this.loadAd);
        // The stored view is the ad's own native view rather than the callback's argument. The
        // price is cast to int before boxing.
        this.feedAdSource.nativeAdViews.add(new NativeAdView(this.nativeAd.getNativeView(), Integer.valueOf((int) this.nativeAd.getPrice())));
        // The batch is handed back after every render callback, not once after the last one.
        NativeFeedAdSource.onAdsReceived(this.feedAdSource, this.ads);
    }

    @Override
    public final void onNativeViewRenderFailed(String str) {
        AdUtils.logWarnWithAd(NativeFeedAdSource.getLogTag(this.feedAdSource) + "___onNativeViewRenderFailed___error=" + str, this.loadAd);
        // A failed render still adds an entry with null view and null price, so the list grows by
        // one per render callback either way.
        this.feedAdSource.nativeAdViews.add(new NativeAdView(null, null));
        NativeFeedAdSource.onAdsReceived(this.feedAdSource, this.ads);
    }
}
