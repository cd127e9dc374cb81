/*
 * A skip becomes onAdClose, completion becomes onVideoComplete and a playback error becomes
 * onShowFail, while start, pause and resume are only logged. A skip does not call onRewardVerify
 * here. Logging uses the LoadAd captured at construction.
 */
package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Relays reward-video playback events to the loader's AdEventListener. The listener is looked up for
 * each event and skipped when null.
 */
public final class RewardMediaListener implements RewardAdMediaListener {
    public final MeishuRewardVideoLoader loader;
    /**
     * The LoadAd attached to every log line, fixed when this listener is built.
     */
    public final LoadAd loadAd;

    public RewardMediaListener(MeishuRewardVideoLoader meishuRewardVideoLoader, LoadAd loadAd) {
        this.loader = meishuRewardVideoLoader;
        this.loadAd = loadAd;
    }

    /**
     * Skipping closes the ad without reporting completion, so on this path the listener sees
     * onAdClose but not onVideoComplete.
     */
    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onSkippedVideo() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onSkippedVideo", this.loadAd);
        AdEventListener listener = this.loader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoCompleted() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onVideoCompleted", this.loadAd);
        AdEventListener listener = this.loader.getListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    /**
     * The failure text reuses the log suffix, e.g. tag "MS_reward" gives
     * "MS_reward___onVideoError", since the callback carries no error details.
     */
    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoError() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onVideoError", this.loadAd);
        AdEventListener listener = this.loader.getListener();
        if (listener != null) {
            listener.onShowFail(this.loader.getLogTag() + "___onVideoError");
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoPause() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onVideoPause", this.loadAd);
    }

    @Override
    public final void onVideoResume() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onVideoResume", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoStart() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onVideoStart", this.loadAd);
    }
}
