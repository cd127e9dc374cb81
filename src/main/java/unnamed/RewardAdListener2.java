/*
 * Passes reward video interactions to the loader's AdEventListener. Each callback logs a warning
 * with the loader's tag and the load record given at construction. Reward, click, exposure and
 * close then reach onRewardVerify, onClick, onShow and onAdClose when a listener is set.
 */
package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Map;

public final class RewardAdListener2 implements RewardInteractionListener {
    public final MeishuRewardVideoLoader videoLoader;
    public final LoadAd loadAd;

    @Override
    public final void onReward(Map map) {
        // The reward data map is serialised to JSON only for the log; the listener receives just
        // the verify call with no reward details.
        AdUtils.logWarnWithAd(this.videoLoader.getLogTag() + "___onReward___data=" + new Gson().toJson(map), this.loadAd);
        AdEventListener listener = this.videoLoader.getListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }

    public RewardAdListener2(MeishuRewardVideoLoader meishuRewardVideoLoader, LoadAd loadAd) {
        this.videoLoader = meishuRewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.videoLoader.getLogTag() + "___onAdClicked", this.loadAd);
        AdEventListener listener = this.videoLoader.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarnWithAd(this.videoLoader.getLogTag() + "___onAdExposure", this.loadAd);
        AdEventListener listener = this.videoLoader.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(this.videoLoader.getLogTag() + "___onAdClosed", this.loadAd);
        AdEventListener listener = this.videoLoader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
