/*
 * Every event is also logged with the banner's log tag and LoadAd. Clicks become onClick and shows
 * become onShow. Render failures become onShowFail carrying the SDK's message and code. A render
 * success is only logged.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Forwards express banner events to the banner's AdEventListener, skipping each call when the listener
 * is null.
 */
public final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Supplies the log tag, the LoadAd and the current listener. The listener is fetched for each
     * event, so a listener set after construction is still reached.
     */
    public final CsjBannerAd bannerAd;

    public ExpressAdListener(CsjBannerAd csjBannerAd) {
        this.bannerAd = csjBannerAd;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdClicked(View view, int type) {
        AdUtils.logWarnWithAd(this.bannerAd.getLogTag() + "___onAdClicked", this.bannerAd.getLoadAd());
        AdEventListener listener = this.bannerAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdShow(View view, int type) {
        AdUtils.logWarnWithAd(this.bannerAd.getLogTag() + "___onAdShow", this.bannerAd.getLoadAd());
        AdEventListener listener = this.bannerAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * The failure text puts the SDK message after "error=" and the code after "message=", e.g.
     * message "timeout" with code 107 gives "error=timeout,message=107".
     */
    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderFail(View view, String message, int code) {
        AdUtils.logWarnWithAd(this.bannerAd.getLogTag() + "___onRenderFail___error=" + message + ",message=" + code, this.bannerAd.getLoadAd());
        AdEventListener listener = this.bannerAd.getListener();
        if (listener != null) {
            listener.onShowFail("error=" + message + ",message=" + code);
        }
    }

    /**
     * No listener call is made here, so the listener hears nothing from a successful render until
     * onAdShow.
     */
    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        AdUtils.logWarnWithAd(this.bannerAd.getLogTag() + "___onRenderSuccess", this.bannerAd.getLoadAd());
    }
}
