/*
 * Forwards the CSJ reward video's interaction callbacks to the owning CsjRewardVideo's listener
 * and logs each one with its tag and loadAd. The listener is read again on every callback, so a
 * listener set after the ad was created still gets later events.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Maps CSJ reward video events to the loader's AdEventListener; a call is skipped when it is null. */
public final class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final CsjRewardVideo rewardVideo;

    public CsjRewardInteractionListener(CsjRewardVideo csjRewardVideo) {
        this.rewardVideo = csjRewardVideo;
    }

    @Override
    public final void onAdShow() {
        AdEventListener listener = this.rewardVideo.getListener();
        // Show and click notify the listener before logging, while close, completion and reward
        // log first.
        if (listener != null) {
            listener.onShow();
        }
        AdUtils.logWarnWithAd(this.rewardVideo.getTag() + "___onAdShow", this.rewardVideo.getLoadAd());
    }

    @Override
    public final void onAdVideoBarClick() {
        AdEventListener listener = this.rewardVideo.getListener();
        if (listener != null) {
            listener.onClick();
        }
        AdUtils.logWarnWithAd(this.rewardVideo.getTag() + "___onAdVideoBarClick", this.rewardVideo.getLoadAd());
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarnWithAd(this.rewardVideo.getTag() + "___onAdClose", this.rewardVideo.getLoadAd());
        AdEventListener listener = this.rewardVideo.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarnWithAd(this.rewardVideo.getTag() + "___onVideoComplete", this.rewardVideo.getLoadAd());
        AdEventListener listener = this.rewardVideo.getListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        AdUtils.logWarnWithAd(this.rewardVideo.getTag() + "___onRewardArrived___" + isRewardValid, this.rewardVideo.getLoadAd());
        AdEventListener listener = this.rewardVideo.getListener();
        // A reward with isRewardValid false is only logged. For example, onRewardArrived(false, 0,
        // null) writes the log line and never calls onRewardVerify.
        if (isRewardValid && listener != null) {
            listener.onRewardVerify();
        }
    }
}
