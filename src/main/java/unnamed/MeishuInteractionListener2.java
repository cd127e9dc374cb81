/*
 * Passes interstitial interaction events to the MsInterstitialAd's event listener, logging each
 * one first with its log tag and the LoadAd supplied at construction. Exposure maps to onShow,
 * click to onClick, and close to onAdClose followed by onRewardVerify.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInteractionListener2 implements InteractionListener {
    public final LoadAd loadAd;
    public final MsInterstitialAd interstitialAd;

    public MeishuInteractionListener2(MsInterstitialAd msInterstitialAd, LoadAd loadAd) {
        this.interstitialAd = msInterstitialAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdClosed", this.loadAd);
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // Each notification re-reads the listener and checks it for null, so when no listener is
        // set the callback only logs.
        AdEventListener listener2 = this.interstitialAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onAdExposure() {
        // Exposure is the only callback here that reports the ad as shown to the listener.
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdExposure", this.loadAd);
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdClicked", this.loadAd);
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }
}
