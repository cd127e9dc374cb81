/*
 * Relays reward-video events of a RewardVideoAd2 to its AdEventListener, logging each one with the
 * ad's tag and LoadAd. Show, click, close and completion pass straight through. A video error
 * becomes onShowFail, and the SDK reward callback becomes onRewardVerify.
 */
package unnamed;

import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.alliance.ssp.ad.bean.RewardInfo;
import com.google.gson.Gson;

public final class SaRewardVideoListener implements SARewardVideoAdInteractionListener {
    public final RewardVideoAd2 rewardWrapper;

    /**
     * The tag, LoadAd and listener are all read through the wrapper on each event, not copied
     * here.
     */
    public SaRewardVideoListener(RewardVideoAd2 rewardVideoAd2) {
        this.rewardWrapper = rewardVideoAd2;
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onAdShow() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        // A null listener means the event is logged only.
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onAdClick() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onAdClose() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdClose";
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onVideoComplete() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onVideoComplete";
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        AdEventListener listener = this.rewardWrapper.getListener();
        // Completion and reward are separate events; finishing the video does not by itself call
        // onRewardVerify here.
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onVideoError() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onVideoError";
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            // No detail comes with the SDK error, so the fixed text "onVideoError" is sent.
            listener.onShowFail("onVideoError");
        }
    }

    @Override // com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
    public void onRewardVerify(RewardInfo rewardInfo) {
        // RewardInfo is serialized with a fresh Gson instance only to put it in the log, and a
        // null rewardInfo serializes as "null". Its contents are not checked, and onRewardVerify
        // is forwarded regardless.
        String str = this.rewardWrapper.getTag() + "___onRewardVerify___rewardInfo=" + new Gson().toJson(rewardInfo);
        AdUtils.logWarnWithAd(str, this.rewardWrapper.getLoadAd());
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }
}
