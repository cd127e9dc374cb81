package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Relays reward-video playback events to the loader's AdCallback. The listener is looked up for
 * each event and skipped when null.
 */
public final class RewardMediaListener implements RewardAdMediaListener {
    public final MeishuRewardVideoLoader loader;
    public final LoadAd loadAd;

    public RewardMediaListener(MeishuRewardVideoLoader meishuRewardVideoLoader, LoadAd loadAd) {
        this.loader = meishuRewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onSkippedVideo() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onSkippedVideo", this.loadAd);
        AdCallback listener = this.loader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoCompleted() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoCompleted", this.loadAd);
        AdCallback listener = this.loader.getListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoError() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoError", this.loadAd);
        AdCallback listener = this.loader.getListener();
        if (listener != null) {
            // The failure text is the log tag plus the event name, so it matches the log line.
            listener.onShowFail(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoError");
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoPause() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoPause", this.loadAd);
    }

    @Override
    public final void onVideoResume() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoResume", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoStart() {
        AdUtils.logWarnWithAd(MeishuRewardVideoLoader.getLogTag(this.loader) + "___onVideoStart", this.loadAd);
    }
}
