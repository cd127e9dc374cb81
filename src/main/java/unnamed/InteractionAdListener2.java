/*
 * Click maps to onClick, show to onShow, dismiss to onAdClose then onRewardVerify, and a render
 * error to onShowFail. Each event is logged first, using the interstitial's tag and the LoadAd
 * captured at construction rather than one read from the interstitial.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.model.AdError;

/**
 * Forwards interstitial events to the interstitial's AdEventListener, skipping any call when the
 * listener is null.
 */
public final class InteractionAdListener2 implements PtgInteractionAd.AdInteractionListener {
    public final FanweiInterstitial interstitial;
    /**
     * The LoadAd attached to every log line. It is fixed when this listener is created.
     */
    public final LoadAd loadAd;

    public InteractionAdListener2(FanweiInterstitial fanweiInterstitial, LoadAd loadAd) {
        this.interstitial = fanweiInterstitial;
        this.loadAd = loadAd;
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.interstitial.getTag() + "___onAdClicked", this.loadAd);
        AdEventListener listener = this.interstitial.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Dismissal ends the ad and also triggers reward verification. The listener is fetched again
     * for the second call, so onRewardVerify is skipped if none is present at that point.
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdDismiss() {
        AdUtils.logWarnWithAd(this.interstitial.getTag() + "___onDismiss___", this.loadAd);
        AdEventListener listener = this.interstitial.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.interstitial.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.interstitial.getTag() + "___onAdShow", this.loadAd);
        AdEventListener listener = this.interstitial.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * A null adError is allowed: the code and message then print as "null". The builder holds the
     * fixed Chinese prefix, the code and ",message=", and FailureReporter appends the message. For
     * example, code 3001 with message "no fill" gives the prefix followed by "3001,message=no
     * fill".
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onRenderError(AdError adError) {
        AdUtils.logWarnWithAd(this.interstitial.getTag() + "___onRenderError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        AdEventListener listener = this.interstitial.getListener();
        if (listener != null) {
            FailureReporter.reportFailure(new StringBuilder("广告渲染失败:code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message="), adError != null ? adError.getMessage() : null, listener);
        }
    }
}
