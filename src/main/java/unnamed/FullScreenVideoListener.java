/*
 * Showing maps to onShow, a bar click to onClick, and closing to onAdClose followed by
 * onRewardVerify. Skip and completion are only logged, so reward verification is tied to the
 * close, not to watching to the end. Show and click notify the listener before logging, while
 * close logs first.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Maps full-screen video events to the interstitial's AdEventListener. The listener is read again
 * before each call, and any call is skipped when it is null.
 */
public final class FullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Provides the log tag, the LoadAd and the listener, all read through the interstitial on each
     * callback rather than cached here.
     */
    public final CsjInterstitialAd interstitialAd;

    public FullScreenVideoListener(CsjInterstitialAd csjInterstitialAd) {
        this.interstitialAd = csjInterstitialAd;
    }

    /**
     * The listener is read twice. If onAdClose leaves getListener returning null, onRewardVerify
     * is skipped; if a listener is present only at the second read, only onRewardVerify runs.
     */
    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdClose() {
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdClose", this.interstitialAd.getLoadAd());
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.interstitialAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdShow() {
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdShow", this.interstitialAd.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdVideoBarClick() {
        AdEventListener listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onAdVideoBarClick", this.interstitialAd.getLoadAd());
    }

    /**
     * A skip is not passed to the listener; only the log records it.
     */
    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onSkippedVideo() {
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onSkippedVideo", this.interstitialAd.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onVideoComplete() {
        AdUtils.logWarnWithAd(this.interstitialAd.getLogTag() + "___onVideoComplete", this.interstitialAd.getLoadAd());
    }
}
