/*
 * Adapts UBiX native express callbacks for one NativeExpressAd to a FeedAdLoader3. Click, close,
 * exposure and failed exposure are logged and then passed, with the ad's express view, to the
 * loader's feed listener when one is set. Each render outcome adds one NativeAdView to the
 * loader's nativeAdViews and then calls onAdsReceived with the loader's express ads, so the list
 * grows by one per rendered ad whether rendering succeeded or failed.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

public final class NativeExpressListener implements UBiXNativeExpressInteractionListener {

    public final FeedAdLoader3 controller;
    public final LoadAd loadAd;
    public final NativeExpressAd expressAd;


    public NativeExpressListener(FeedAdLoader3 feedAdLoader3, LoadAd loadAd, NativeExpressAd nativeExpressAd) {
        this.controller = feedAdLoader3;
        this.loadAd = loadAd;
        this.expressAd = nativeExpressAd;
    }


    @Override 
    public final void onAdClicked(View view) {
        // The clicked view passed in is ignored; the listener gets the ad's own express view.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClicked", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.expressAd.getNativeExpressView());
        }
    }


    @Override 
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClosed", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.expressAd.getNativeExpressView());
        }
    }


    @Override // com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener
    public final void onAdExposeFailed(AdError adError) {
        // With a null error, both the code and the msg appear as the text null, in the log and in
        // the failure message.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdExposeFailed___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null), this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onShowFail(this.expressAd.getNativeExpressView(), "onAdExposeFailed___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null));
        }
    }


    @Override 
    public final void onAdExposed() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdExposed", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.expressAd.getNativeExpressView());
        }
    }


    @Override // com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener
    public final void onAdRenderFailed(AdError adError) {
        // Not logged; an empty NativeAdView keeps the failed ad counted.
        controller.nativeAdViews.add(new NativeAdView());
        controller.onAdsReceived(controller.getExpressAds());
    }


    @Override // com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener
    public final void onAdRenderSucceed(View view) {
        // Uses the rendered view passed in, and the price narrowed from long to int, or 0 without
        // an ad; a price of 300 gives NativeAdView(view, 300).
        controller.nativeAdViews.add(new NativeAdView(view, Integer.valueOf((int) (this.expressAd != null ? this.expressAd.getPrice() : 0L))));
        controller.onAdsReceived(controller.getExpressAds());
    }
}
