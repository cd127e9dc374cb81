/*
 * Maps interstitial ad callbacks onto the wrapper's AdEventListener, logging each with the
 * wrapper's tag and load record. Show, click and video play errors go to onShow, onClick and
 * onShowFail. Closing sends onAdClose followed by onRewardVerify. Page dismiss, play start, play
 * end and skip are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;

public final class InterstitialAdListener6 implements KsInterstitialAd.AdInteractionListener {
    public final InterstitialAdWrapper adWrapper;

    public InterstitialAdListener6(InterstitialAdWrapper interstitialAdWrapper) {
        this.adWrapper = interstitialAdWrapper;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onAdShow", this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onAdClicked", this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onAdClosed", this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // Every close is also reported as a reward verification. The listener is fetched again
        // here, so each of the two calls checks for null on its own.
        AdEventListener listener2 = this.adWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onPageDismiss() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onPageDismiss", this.adWrapper.getLoadAd());
    }

    @Override
    public final void onVideoPlayError(int i, int i2) {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onVideoPlayError___code=" + i + "___extra=" + i2, this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            // The failure text repeats the log format; code 2 with extra 7 gives
            // onVideoPlayError___code=2___extra=7.
            listener.onShowFail("onVideoPlayError___code=" + i + "___extra=" + i2);
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onVideoPlayEnd", this.adWrapper.getLoadAd());
    }

    @Override
    public final void onVideoPlayStart() {
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onVideoPlayStart", this.adWrapper.getLoadAd());
    }

    @Override
    public final void onSkippedAd() {
        // A skip sends no onAdClose; in this class only onAdClosed reports a close.
        AdUtils.logWarnWithAd(this.adWrapper.getTag() + "___onSkippedAd", this.adWrapper.getLoadAd());
    }
}
