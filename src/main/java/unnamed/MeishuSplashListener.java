/*
 * Exposure maps to onShow, click to onClick, and close to onAdClose followed by onRewardVerify.
 * Skip, tick and time-over are only logged, so the listener learns the splash ended only through
 * onAdClosed. Every log line uses the tag that MeishuSplashAdapter.getLogTag computes from the
 * controller.
 */
package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

/**
 * Reaches the adapter through splashListener.controller and forwards splash events to its AdEventListener.
 */
public final class MeishuSplashListener implements SplashInteractionListener {
    /**
     * Owner of the controller field that every callback here reads. The controller must be set
     * before the first callback arrives.
     */
    public final SplashAdListener2 splashListener;

    public MeishuSplashListener(SplashAdListener2 splashAdListener2) {
        this.splashListener = splashAdListener2;
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onAdClicked", this.splashListener.controller.getLoadAd());
        if (this.splashListener.controller.getListener() != null) {
            this.splashListener.controller.getListener().onClick();
        }
    }

    /**
     * One null check covers both calls, yet getListener is read again for each. onRewardVerify
     * therefore runs on whatever the controller returns after onAdClose has finished.
     */
    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onAdClosed", this.splashListener.controller.getLoadAd());
        if (this.splashListener.controller.getListener() != null) {
            this.splashListener.controller.getListener().onAdClose();
            this.splashListener.controller.getListener().onRewardVerify();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdExposure() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onAdExposure", this.splashListener.controller.getLoadAd());
        if (this.splashListener.controller.getListener() != null) {
            this.splashListener.controller.getListener().onShow();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onSkip() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onSkip", this.splashListener.controller.getLoadAd());
    }

    /**
     * leftMillis is logged as-is, e.g. "___onTick__leftMillisecond=3000". Nothing is forwarded to
     * the listener.
     */
    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTick(long leftMillis) {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onTick__leftMillisecond=" + leftMillis, this.splashListener.controller.getLoadAd());
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTimeOver() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(this.splashListener.controller) + "___onTimeOver", this.splashListener.controller.getLoadAd());
    }
}
