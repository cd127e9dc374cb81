/*
 * Forwards splash-ad events of an HxSplashAdapter to its AdEventListener and logs each one with
 * the adapter's tag and the LoadAd passed in. Click, show and show error map directly, while skip
 * is only logged. Close is forwarded as two calls: onAdClose followed by onRewardVerify.
 */
package unnamed;

import com.huanxiao.sdk.api.AdError;
import com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class HxSplashAdListener implements HXSplashAdInteractionListener {
    public final LoadAd loadAd;
    public final HxSplashAdapter splashWrapper;

    public HxSplashAdListener(HxSplashAdapter hxSplashAdapter, LoadAd loadAd) {
        this.splashWrapper = hxSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener
    public void onAdClick() {
        String adTag = this.splashWrapper.getAdTag();
        String str = adTag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // The listener is looked up per event; null means the event is logged only.
        AdEventListener listener = this.splashWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener
    public void onAdSkip() {
        // A skip is logged but not forwarded, so listeners get no event for it from this method.
        String adTag = this.splashWrapper.getAdTag();
        String str = adTag + "___onAdSkip";
        AdUtils.logWarnWithAd(str, this.loadAd);
    }

    @Override // com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener
    public void onAdClose() {
        String adTag = this.splashWrapper.getAdTag();
        String str = adTag + "___onAdClose";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.splashWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // The listener is fetched again, so if getListener returns null after onAdClose, the
        // onRewardVerify call is skipped; the close-then-reward order is fixed.
        AdEventListener listener2 = this.splashWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener
    public void onAdShowError(AdError adError) {
        String adTag = this.splashWrapper.getAdTag();
        String str = adTag + "___onAdShowError";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.splashWrapper.getListener();
        if (listener != null) {
            // A null error and a null message both become "", so onShowFail never gets null.
            String msg = adError != null ? adError.getMsg() : "";
            if (msg == null) {
                msg = "";
            }
            listener.onShowFail(msg);
        }
    }

    @Override // com.huanxiao.sdk.api.splash.HXSplashAdInteractionListener
    public void onAdShow() {
        String adTag = this.splashWrapper.getAdTag();
        String str = adTag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.splashWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }
}
