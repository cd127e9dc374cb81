/*
 * Adapts interstitial interaction callbacks to the loader's AdEventListener. Each callback first
 * writes a warning log with the loader's log tag and the LoadAd given at construction. It then
 * calls the matching listener method if the loader currently has a listener. Closing fires
 * onAdClose followed by onRewardVerify, and a show error becomes onShowFail carrying the error's
 * message.
 */
package unnamed;

import com.huanxiao.sdk.api.AdError;
import com.huanxiao.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class HxInterstitialAdListener2 implements HXInterstitialAdInteractionListener {
    public final LoadAd loadAd;
    public final HxInterstitialLoader interstitialLoader;

    public HxInterstitialAdListener2(HxInterstitialLoader hxInterstitialLoader, LoadAd loadAd) {
        this.interstitialLoader = hxInterstitialLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(this.interstitialLoader.getLogTag() + "___onAdClick", this.loadAd);
        AdEventListener listener = this.interstitialLoader.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.interstitialLoader.getLogTag() + "___onAdShow", this.loadAd);
        AdEventListener listener = this.interstitialLoader.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarnWithAd(this.interstitialLoader.getLogTag() + "___onAdClose", this.loadAd);
        AdEventListener listener = this.interstitialLoader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // The listener is read again rather than reused, so onRewardVerify goes to whatever
        // listener the loader holds after onAdClose has run.
        AdEventListener listener2 = this.interstitialLoader.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onAdShowError(AdError adError) {
        AdUtils.logWarnWithAd(this.interstitialLoader.getLogTag() + "___onAdShowError", this.loadAd);
        AdEventListener listener = this.interstitialLoader.getListener();
        if (listener != null) {
            // Falls back to an empty message when the error or its text is null, so onShowFail
            // never receives null from here.
            String message = "";
            if (adError != null) {
                String msg = adError.getMsg();
                if (msg != null) {
                    message = msg;
                }
            }
            listener.onShowFail(message);
        }
    }
}
