package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

/**
 * Reaches the adapter through splashListener.adapter and forwards splash events to its AdCallback.
 */
public final class MeishuSplashListener implements SplashInteractionListener {
    public final SplashAdListener2 splashListener;

    public MeishuSplashListener(SplashAdListener2 splashAdListener2) {
        this.splashListener = splashAdListener2;
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onAdClicked", this.splashListener.adapter.getLoadAd());
        // getListener() is called again for each use rather than cached, so it is read again after
        // the null check.
        if (this.splashListener.adapter.getListener() != null) {
            this.splashListener.adapter.getListener().onClick();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onAdClosed", this.splashListener.adapter.getLoadAd());
        if (this.splashListener.adapter.getListener() != null) {
            // A close sends onAdClose and then onRewardVerify, in the same order as the other
            // splash listeners.
            this.splashListener.adapter.getListener().onAdClose();
            this.splashListener.adapter.getListener().onRewardVerify();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdExposure() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onAdExposure", this.splashListener.adapter.getLoadAd());
        if (this.splashListener.adapter.getListener() != null) {
            this.splashListener.adapter.getListener().onShow();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onSkip() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onSkip", this.splashListener.adapter.getLoadAd());
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTick(long leftMillis) {
        // Each tick logs the remaining time, for example "___onTick__leftMillisecond=3000".
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onTick__leftMillisecond=" + leftMillis, this.splashListener.adapter.getLoadAd());
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTimeOver() {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getTag(this.splashListener.adapter) + "___onTimeOver", this.splashListener.adapter.getLoadAd());
    }
}
