package unnamed;

import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;

/**
 * Forwards splash events to the splash ad's AdCallback, checking it for null on every call.
 */
public final class SaSplashListener implements SASplashAdInteractionListener {
    public final YouTSplashAd splashAd;

    public SaSplashListener(YouTSplashAd youTSplashAd) {
        this.splashAd = youTSplashAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(YouTSplashAd.getTag(this.splashAd) + "___onAdClick", this.splashAd.getLoadAd());
        AdCallback listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(YouTSplashAd.getTag(this.splashAd) + "___onAdShow", this.splashAd.getLoadAd());
        AdCallback listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdSkip() {
        AdUtils.logWarnWithAd(YouTSplashAd.getTag(this.splashAd) + "___onAdSkip", this.splashAd.getLoadAd());
        AdCallback listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdCallback listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onAdTimeOver() {
        AdUtils.logWarnWithAd(YouTSplashAd.getTag(this.splashAd) + "___onAdTimeOver", this.splashAd.getLoadAd());
        AdCallback listener = this.splashAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdCallback listener2 = this.splashAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }
}
