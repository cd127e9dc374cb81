/*
 * Relays express draw-ad events to the CsjDrawAdLoader that created this listener. Show and click
 * go to the loader's draw listener. Each render outcome appends one NativeAdView to the loader's
 * shared nativeAdViews list and then calls the loader's static onAdViewsLoaded with its express
 * ads. Success and failure both add an entry, so the list grows by one for every render callback,
 * whichever way it ends.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class CsjExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd expressAd;
    public final CsjDrawAdLoader drawLoader;

    public CsjExpressAdListener(CsjDrawAdLoader csjDrawAdLoader, TTNativeExpressAd tTNativeExpressAd) {
        this.drawLoader = csjDrawAdLoader;
        this.expressAd = tTNativeExpressAd;
    }

    @Override
    public final void onAdShow(View view, int type) {
        // The draw listener is read when the event arrives; if it is null, the event is dropped.
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override
    public final void onAdClicked(View view, int type) {
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onRenderFail___code=" + code + ",message=" + message, this.drawLoader.getLoadAd());
        // Placeholder entry with default (empty) values so the batch still completes
        this.drawLoader.nativeAdViews.add(new NativeAdView());
        CsjDrawAdLoader csjDrawAdLoader = this.drawLoader;
        CsjDrawAdLoader.onAdViewsLoaded(csjDrawAdLoader, csjDrawAdLoader.getExpressAds());
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onRenderSuccess", this.drawLoader.getLoadAd());
        // On success the entry wraps the rendered express view with 0 as its second argument,
        // unlike the empty entry added on failure.
        this.drawLoader.nativeAdViews.add(new NativeAdView(this.expressAd.getExpressAdView(), 0));
        CsjDrawAdLoader csjDrawAdLoader = this.drawLoader;
        CsjDrawAdLoader.onAdViewsLoaded(csjDrawAdLoader, csjDrawAdLoader.getExpressAds());
    }
}
