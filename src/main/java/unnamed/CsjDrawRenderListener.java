/*
 * Tracks the render outcome and interactions of one TTDrawFeedAd for CsjDrawAdLoader. Show and
 * click are logged and forwarded to the loader's AdDrawListener when one is set. Every render
 * result, success or failure, appends exactly one NativeAdView to the loader's shared
 * nativeAdViews list. It then calls CsjDrawAdLoader.onMediaViewsLoaded with the loader's full draw
 * ad list, so nativeAdViews grows by one entry per rendered ad whatever the outcome.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class CsjDrawRenderListener implements MediationExpressRenderListener {
    public final TTDrawFeedAd drawAd;
    public final CsjDrawAdLoader drawWrapper;

    /**
     * drawAd is the ad this listener follows; its view is what a successful render stores.
     */
    public CsjDrawRenderListener(CsjDrawAdLoader csjDrawAdLoader, TTDrawFeedAd tTDrawFeedAd) {
        this.drawWrapper = csjDrawAdLoader;
        this.drawAd = tTDrawFeedAd;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public void onAdShow() {
        String logTag = this.drawWrapper.getLogTag();
        String str = logTag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.drawWrapper.getLoadAd());
        AdDrawListener drawListener = this.drawWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public void onAdClick() {
        String logTag = this.drawWrapper.getLogTag();
        String str = logTag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.drawWrapper.getLoadAd());
        AdDrawListener drawListener = this.drawWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public void onRenderFail(View view, String message, int code) {
        String logTag = this.drawWrapper.getLogTag();
        String str = logTag + "___onRenderFail___code=" + code + ",message=" + message;
        AdUtils.logWarnWithAd(str, this.drawWrapper.getLoadAd());
        // Placeholder entry built from the default constructor values
        this.drawWrapper.nativeAdViews.add(new NativeAdView());
        // The entry is added before onMediaViewsLoaded runs, so that call already sees this ad's
        // result in nativeAdViews.
        CsjDrawAdLoader csjDrawAdLoader = this.drawWrapper;
        CsjDrawAdLoader.onMediaViewsLoaded(csjDrawAdLoader, csjDrawAdLoader.getDrawAds());
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        String logTag = this.drawWrapper.getLogTag();
        String str = logTag + "___onRenderSuccess";
        AdUtils.logWarnWithAd(str, this.drawWrapper.getLoadAd());
        // The rendered ad's own view is stored here, unlike on the failure path; width, height and
        // isExpress are not used.
        this.drawWrapper.nativeAdViews.add(new NativeAdView(this.drawAd.getAdView(), 0));
        CsjDrawAdLoader csjDrawAdLoader = this.drawWrapper;
        CsjDrawAdLoader.onMediaViewsLoaded(csjDrawAdLoader, csjDrawAdLoader.getDrawAds());
    }
}
