package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Maps full-screen video events to the interstitial's AdCallback. The listener is read again
 * before each call, and any call is skipped when it is null.
 */
public final class FullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final CsjInterstitialAd interstitialAd;

    public FullScreenVideoListener(CsjInterstitialAd csjInterstitialAd) {
        this.interstitialAd = csjInterstitialAd;
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdClose() {
        // Close sends onAdClose first and then onRewardVerify; receivers may depend on that order.
        AdUtils.logWarnWithAd(CsjInterstitialAd.getLogTag(this.interstitialAd) + "___onAdClose", this.interstitialAd.getLoadAd());
        AdCallback listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdCallback listener2 = this.interstitialAd.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdShow() {
        // Show and click notify the callback before logging, the reverse of close.
        AdCallback listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onShow();
        }
        AdUtils.logWarnWithAd(CsjInterstitialAd.getLogTag(this.interstitialAd) + "___onAdShow", this.interstitialAd.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdVideoBarClick() {
        AdCallback listener = this.interstitialAd.getListener();
        if (listener != null) {
            listener.onClick();
        }
        AdUtils.logWarnWithAd(CsjInterstitialAd.getLogTag(this.interstitialAd) + "___onAdVideoBarClick", this.interstitialAd.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onSkippedVideo() {
        AdUtils.logWarnWithAd(CsjInterstitialAd.getLogTag(this.interstitialAd) + "___onSkippedVideo", this.interstitialAd.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onVideoComplete() {
        AdUtils.logWarnWithAd(CsjInterstitialAd.getLogTag(this.interstitialAd) + "___onVideoComplete", this.interstitialAd.getLoadAd());
    }
}
