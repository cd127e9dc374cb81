/*
 * Adapts Meishu feed express callbacks for one RecyclerAdData to a FeedAdLoader4. Click, close and
 * exposure are logged and then passed, with the ad's express view, to the loader's feed listener
 * when one is set. Each render outcome adds one entry to the loader's nativeAdViews and then hands
 * the loader's ad list to onNativeAdReceived, so a failed ad still counts.
 */
package unnamed;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class FeedExpressListener implements FeedExpressAdInteractionListener {

    public final FeedAdLoader4 controller;
    public final LoadAd loadAd;
    public final RecyclerAdData recyclerData;


    public FeedExpressListener(FeedAdLoader4 feedAdLoader4, LoadAd loadAd, RecyclerAdData recyclerData) {
        this.controller = feedAdLoader4;
        this.loadAd = loadAd;
        this.recyclerData = recyclerData;
    }


    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClicked", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.recyclerData.getExpressView());
        }
    }


    @Override
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClosed", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.recyclerData.getExpressView());
        }
    }


    @Override
    public final void onAdExposure() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdExposure", this.loadAd);
        AdFeedListener feedListener = controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.recyclerData.getExpressView());
        }
    }


    @Override
    public final void onRenderError(int i, String str) {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onRenderError,errorCode=" + i + ",errMsg=" + str, this.loadAd);
        // An empty NativeAdView stands in for the failed ad, so the number of entries still
        // matches the number of render results.
        controller.nativeAdViews.add(new NativeAdView());
        controller.onNativeAdReceived(controller.getAdList());
    }


    @Override
    public final void onRenderSuccess() {
        ResultBean data = this.recyclerData.getData();
        // The bid price comes from the ad data, or 0 when there is none; a price of 150 yields
        // NativeAdView(expressView, 150).
        controller.nativeAdViews.add(new NativeAdView(this.recyclerData.getExpressView(), Integer.valueOf(data != null ? data.getPrice() : 0)));
        // The logged count is the list size after this addition.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onRenderSuccess___" + controller.nativeAdViews.size(), this.loadAd);
        controller.onNativeAdReceived(controller.getAdList());
    }
}
