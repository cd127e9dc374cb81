/*
 * Handles express ad events for one feed response. Exposure and click are logged and passed to the
 * feed loader's listener with the response's ad view. Each render outcome appends one NativeAdView
 * to the loader's shared nativeAdViews list, priced on success and empty on failure. The loader is
 * then asked to handle its express ads, so the list grows by one entry per render callback.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class ExpressAdListener3 implements ExpressResponse.ExpressInteractionListener {
    public final BaiduFeedLoader feedLoader;
    public final ExpressResponse response;

    public ExpressAdListener3(BaiduFeedLoader baiduFeedLoader, ExpressResponse expressResponse) {
        this.feedLoader = baiduFeedLoader;
        this.response = expressResponse;
    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarnWithAd(this.feedLoader.getLogTag() + "___onAdExposed", this.feedLoader.getLoadAd());
        AdFeedListener feedListener = this.feedLoader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.response.getExpressAdView());
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(this.feedLoader.getLogTag() + "___onAdClick", this.feedLoader.getLoadAd());
        AdFeedListener feedListener = this.feedLoader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.response.getExpressAdView());
        }
    }

    @Override
    public final void onAdRenderSuccess(View view, float f, float f2) {
        AdUtils.logWarnWithAd(this.feedLoader.getLogTag() + "___onRenderSuccess", this.feedLoader.getLoadAd());
        List nativeAdViews = this.feedLoader.nativeAdViews;
        ExpressResponse expressResponse = this.response;
        CharSequence ecpmLevel = expressResponse != null ? expressResponse.getECPMLevel() : null;
        int price;
        // The price is the response's eCPM level parsed as an int, with a null or empty level
        // giving 0. A level of "150" gives 150, while a non-numeric level makes parseInt throw
        // NumberFormatException.
        if (ecpmLevel != null && ecpmLevel.length() != 0) {
            ExpressResponse expressResponse1 = this.response;
            String level;
            // The level is read a second time; if that read is null, "0" is parsed instead.
            if (expressResponse1 == null || (level = expressResponse1.getECPMLevel()) == null) {
                level = "0";
            }
            price = Integer.parseInt(level);
        } else {
            price = 0;
        }
        // The stored view is the one the SDK passed to this callback.
        nativeAdViews.add(new NativeAdView(view, Integer.valueOf(price)));
        this.feedLoader.handleLoadedAds(this.feedLoader.getExpressAds());
    }

    @Override
    public final void onAdRenderFail(View view, String str, int i) {
        AdUtils.logWarnWithAd(this.feedLoader.getLogTag() + "___onAdRenderFail___code=" + i + ",message=" + str, this.feedLoader.getLoadAd());
        // A failed render still appends an entry, an empty NativeAdView, so the list grows on
        // every render callback whatever its outcome.
        this.feedLoader.nativeAdViews.add(new NativeAdView());
        this.feedLoader.handleLoadedAds(this.feedLoader.getExpressAds());
    }

    @Override
    public final void onAdUnionClick() {
        // Union clicks are only logged and are not forwarded.
        AdUtils.logWarnWithAd(this.feedLoader.getLogTag() + "___onAdUnionClick", this.feedLoader.getLoadAd());
    }
}
