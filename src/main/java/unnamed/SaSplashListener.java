/*
 * Click maps to onClick and show to onShow. Both skip and time-over map to onAdClose followed by
 * onRewardVerify. Each event is logged first with the splash ad's tag and LoadAd.
 */
package unnamed;

import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;

/**
 * Forwards splash events to the splash ad's AdEventListener, checking it for null on every call.
 */
public final class SaSplashListener implements SASplashAdInteractionListener {
    /**
     * Read for the tag, the LoadAd and the listener on each event.
     */
    public final YouTSplashAd splashAd;

    public SaSplashListener(YouTSplashAd youTSplashAd) {
        this.splashAd = youTSplashAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(this.splashAd.getTag() + "___onAdClick", this.splashAd.getLoadAd());
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.splashAd.getTag() + "___onAdShow", this.splashAd.getLoadAd());
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Skip and time-over end the splash the same way. The listener is fetched again before
     * onRewardVerify, so that call is skipped if none is present after onAdClose.
     */
    @Override
    public final void onAdSkip() {
        AdUtils.logWarnWithAd(this.splashAd.getTag() + "___onAdSkip", this.splashAd.getLoadAd());
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onAdTimeOver() {
        AdUtils.logWarnWithAd(this.splashAd.getTag() + "___onAdTimeOver", this.splashAd.getLoadAd());
        AdEventListener listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }
}
