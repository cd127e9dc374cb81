/*
 * Maps splash screen ad callbacks onto the wrapper's AdEventListener, logging each with the
 * wrapper's tag and load record. Show start, show errors and clicks go to onShow, onShowFail and
 * onClick. Both a normal end and a skip send onAdClose then onRewardVerify, so these calls alone
 * cannot tell the two apart. The three download tips dialog callbacks are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

public final class SplashAdListener7 implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAdWrapper splashAdWrapper;

    public SplashAdListener7(KsSplashAdWrapper ksSplashAdWrapper) {
        this.splashAdWrapper = ksSplashAdWrapper;
    }

    @Override
    public final void onAdShowStart() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onAdShowStart", this.splashAdWrapper.getLoadAd());
        AdEventListener listener = this.splashAdWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdShowError(int i, String str) {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onAdShowError___code=" + i + ",message=" + str, this.splashAdWrapper.getLoadAd());
        AdEventListener listener = this.splashAdWrapper.getListener();
        if (listener != null) {
            // The failure message mirrors the log suffix; code 5 with message "timeout" gives
            // onAdShowError___code=5,message=timeout.
            listener.onShowFail("onAdShowError___code=" + i + ",message=" + str);
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onAdClicked", this.splashAdWrapper.getLoadAd());
        AdEventListener listener = this.splashAdWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdShowEnd() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onAdShowEnd", this.splashAdWrapper.getLoadAd());
        AdEventListener listener = this.splashAdWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // onRewardVerify follows the close. The listener is fetched again, so each call does its
        // own null check.
        AdEventListener listener2 = this.splashAdWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onSkippedAd() {
        // A skip is reported exactly like a normal end, as a close followed by reward
        // verification.
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onSkippedAd", this.splashAdWrapper.getLoadAd());
        AdEventListener listener = this.splashAdWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.splashAdWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onDownloadTipsDialogShow", this.splashAdWrapper.getLoadAd());
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onDownloadTipsDialogDismiss", this.splashAdWrapper.getLoadAd());
    }

    @Override
    public final void onDownloadTipsDialogCancel() {
        AdUtils.logWarnWithAd(this.splashAdWrapper.getTag() + "___onDownloadTipsDialogCancel", this.splashAdWrapper.getLoadAd());
    }
}
