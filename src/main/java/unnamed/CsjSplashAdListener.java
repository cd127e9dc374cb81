/*
 * Forwards splash show, click and close events from the SDK to the splash's event listener,
 * logging each one first with the splash tag and its LoadAd. Closing sends two events in order:
 * onAdClose, then onRewardVerify.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class CsjSplashAdListener implements CSJSplashAd.SplashAdListener {
    public final CsjSplash splash;

    public CsjSplashAdListener(CsjSplash csjSplash) {
        this.splash = csjSplash;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd splashAd) {
        AdUtils.logWarnWithAd(this.splash.getTag() + "___onSplashAdShow", this.splash.getLoadAd());
        AdEventListener listener = this.splash.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd splashAd) {
        AdUtils.logWarnWithAd(this.splash.getTag() + "___onSplashAdClick", this.splash.getLoadAd());
        AdEventListener listener = this.splash.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        AdUtils.logWarnWithAd(this.splash.getTag() + "___onSplashAdClose", this.splash.getLoadAd());
        // The listener is fetched separately for each call, so a null listener at any point skips
        // only that notification. closeType is never examined, so every kind of close is handled
        // the same way.
        AdEventListener listener = this.splash.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splash.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }
}
