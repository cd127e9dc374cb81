/*
 * Clicks reach onClick and shows reach onShow. Render errors reach onShowFail through
 * FailureReporter, while a render success is only logged. Every event is logged first with the
 * splash's log tag and the LoadAd fixed at construction.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;

/**
 * Translates splash events to the splash ad's AdEventListener. Skip, time-over and dismiss all end the
 * splash the same way: onAdClose, then onRewardVerify, with a separate listener lookup for each
 * call.
 */
public final class SplashAdListener4 implements PtgSplashAd.AdInteractionListener {
    public final FanweiSplashAd splashAd;
    /**
     * Passed to every log call. It is not re-read from the splash ad.
     */
    public final LoadAd loadAd;

    public SplashAdListener4(FanweiSplashAd fanweiSplashAd, LoadAd loadAd) {
        this.splashAd = fanweiSplashAd;
        this.loadAd = loadAd;
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onAdClicked", this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onAdShow", this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * If the SDK reports both a skip and a dismiss for one splash, the listener receives onAdClose
     * and onRewardVerify twice, because no state here records that the splash has already ended.
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onAdSkip() {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onAdSkip", this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onAdTimeOver() {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onAdTimeOver", this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    /**
     * The int argument is only logged, e.g. 2 gives "___onDismiss___2". Every value closes the
     * splash the same way.
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onDismiss(int i) {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onDismiss___" + i, this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    /**
     * With a null adError, the code and message print as "null" in both the log and the failure
     * text. The builder supplies the fixed Chinese prefix, the code and ",message=", and
     * reportFailure appends the message before calling onShowFail. Code 6000 with message
     * "timeout" ends as the prefix followed by "6000,message=timeout".
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onRenderError(AdError adError) {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onRenderError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            FailureReporter.reportFailure(new StringBuilder("广告渲染失败:code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message="), adError != null ? adError.getMessage() : null, listener);
        }
    }

    /**
     * A render success is not forwarded to the listener.
     */
    @Override // com.tuoxin.adsdk.lib.interf.PtgSplashAd.AdInteractionListener
    public final void onRenderSuccess() {
        AdUtils.logWarnWithAd(this.splashAd.getLogTag() + "___onRenderSuccess", this.loadAd);
    }
}
