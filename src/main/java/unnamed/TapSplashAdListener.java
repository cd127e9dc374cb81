/*
 * Forwards splash interaction events to the TapSplashSource's AdEventListener. Each event is
 * logged first with the source's log tag, read through a static accessor, and the LoadAd given at
 * construction. Show and click map to onShow and onClick, while the valid-show event is only
 * logged. Skip and time-over both end the splash the same way: onAdClose, then onRewardVerify.
 */
package unnamed;

import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapSplashAdListener implements TapSplashAd.AdInteractionListener {
    public final LoadAd loadAd;
    public final TapSplashSource splashSource;

    public TapSplashAdListener(TapSplashSource tapSplashSource, LoadAd loadAd) {
        this.splashSource = tapSplashSource;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(TapSplashSource.getLogTag(this.splashSource) + "___onAdShow", this.loadAd);
        AdEventListener listener = this.splashSource.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdValidShow() {
        AdUtils.logWarnWithAd(TapSplashSource.getLogTag(this.splashSource) + "___onAdValidShow", this.loadAd);
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(TapSplashSource.getLogTag(this.splashSource) + "___onAdClick", this.loadAd);
        AdEventListener listener = this.splashSource.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdSkip() {
        // Through these calls a listener cannot tell a skip from a time-over, since both produce
        // the identical pair of events.
        AdUtils.logWarnWithAd(TapSplashSource.getLogTag(this.splashSource) + "___onAdSkip", this.loadAd);
        AdEventListener listener = this.splashSource.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // The listener is fetched again for the second call, so a listener cleared inside
        // onAdClose means onRewardVerify is not sent.
        AdEventListener listener2 = this.splashSource.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onAdTimeOver() {
        AdUtils.logWarnWithAd(TapSplashSource.getLogTag(this.splashSource) + "___onAdTimeOver", this.loadAd);
        AdEventListener listener = this.splashSource.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashSource.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }
}
