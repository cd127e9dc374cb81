/*
 * Forwards interstitial-ad events of a YtInterstitialAd to its AdEventListener, logging each one
 * with the ad's load tag and LoadAd. Show and click map directly, and errors become onShowFail.
 * Dismissing and skipping the video both end with the same pair of calls: onAdClose followed by
 * onRewardVerify.
 */
package unnamed;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;

public final class SaInterstitialAdListener implements SAInterstitialAdInteractionListener {
    public final YtInterstitialAd adWrapper;

    public SaInterstitialAdListener(YtInterstitialAd ytInterstitialAd) {
        this.adWrapper = ytInterstitialAd;
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
    public void onAdShow() {
        String loadTag = this.adWrapper.getLoadTag();
        String str = loadTag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        // The listener is fetched per event; null means the event is logged only.
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
    public void onAdError(int code, String msg) {
        String loadTag = this.adWrapper.getLoadTag();
        // The code and message appear in both the log and the onShowFail text. Code 3 with message
        // "x" gives "onAdError,code=3___msg=x", and a null message prints as "null".
        String str = loadTag + "___onAdError___code=" + code + "___msg=" + msg;
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onShowFail("onAdError,code=" + code + "___msg=" + msg);
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
    public void onAdClick() {
        String loadTag = this.adWrapper.getLoadTag();
        String str = loadTag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
    public void onAdDismiss() {
        String loadTag = this.adWrapper.getLoadTag();
        String str = loadTag + "___onAdDismiss";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        // A second lookup guards the reward call, so it is skipped if getListener returns null
        // after onAdClose; within this method, close always precedes reward.
        AdEventListener listener2 = this.adWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
    public void onSkippedVideo() {
        // This is identical to onAdDismiss apart from the log text, so a skipped video also
        // triggers onRewardVerify.
        String loadTag = this.adWrapper.getLoadTag();
        String str = loadTag + "___onSkippedVideo";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
        AdEventListener listener2 = this.adWrapper.getListener();
        if (listener2 != null) {
            listener2.onRewardVerify();
        }
    }
}
