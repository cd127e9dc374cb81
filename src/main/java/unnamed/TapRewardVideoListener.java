/*
 * Maps reward-video callbacks of a TapRewardAd onto its AdEventListener, logging each one with the
 * ad's tag and the LoadAd given at construction. Show, click, close and completion pass through, a
 * video error becomes onShowFail, and valid-show is only logged. The reward is forwarded only when
 * the SDK reports it verified, and a skip is treated as a close with no reward.
 */
package unnamed;

import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapRewardVideoListener implements TapRewardVideoAd.RewardAdInteractionListener {
    public final TapRewardAd adWrapper;
    public final LoadAd loadAd;

    /**
     * loadAd is kept beside the wrapper and is what every log line refers to; every callback
     * ignores the SDK's TapRewardVideoAd argument.
     */
    public TapRewardVideoListener(TapRewardAd tapRewardAd, LoadAd loadAd) {
        this.adWrapper = tapRewardAd;
        this.loadAd = loadAd;
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onAdShow(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // The listener is fetched per event; a null listener means the event is only logged.
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onAdValidShow(TapRewardVideoAd tapRewardVideoAd) {
        // This is logged only; no listener method is called for a valid show.
        String tag = this.adWrapper.getTag();
        String str = tag + "___onAdValidShow";
        AdUtils.logWarnWithAd(str, this.loadAd);
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onAdClick(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onAdClose(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onAdClose";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onVideoComplete(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onVideoComplete";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onVideoError(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onVideoError";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            // The SDK passes no error detail here, so a fixed "onVideoError" message is sent.
            listener.onShowFail("onVideoError");
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onRewardVerify(TapRewardVideoAd tapRewardVideoAd, boolean rewardISVerify, int rewardAmount, String rewardType, int errorCode, String errorMsg) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onRewardVerify";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // When rewardISVerify is false, nothing is forwarded. The amount, type, error code and
        // error message are neither logged nor passed on, so a rejected reward leaves only the
        // plain log line.
        if (rewardISVerify) {
            AdEventListener listener = this.adWrapper.getListener();
            if (listener != null) {
                listener.onRewardVerify();
            }
        }
    }

    @Override // com.tapsdk.tapad.TapRewardVideoAd.RewardAdInteractionListener
    public void onSkippedVideo(TapRewardVideoAd tapRewardVideoAd) {
        String tag = this.adWrapper.getTag();
        String str = tag + "___onSkippedVideo";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            // Unlike the verified-reward path, a skip never calls onRewardVerify; only onAdClose
            // is sent.
            listener.onAdClose();
        }
    }
}
