/*
 * Maps reward-video interaction callbacks of one HxRewardLoader onto its AdEventListener, logging
 * every event with the loader's tag and the LoadAd given at construction. Show, click and close
 * pass straight through. Play end becomes onVideoComplete, and onUserRewarded becomes
 * onRewardVerify. Show errors and play errors are both reported as onShowFail, so callers cannot
 * tell them apart; play start is only logged.
 */
package unnamed;

import com.huanxiao.sdk.api.AdError;
import com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class HxRewardVideoListener implements HXRewardVideoAdInteractionListener {
    public final LoadAd loadAd;
    public final HxRewardLoader rewardWrapper;

    /**
     * loadAd is held separately from the loader and is what every log line is attached to.
     */
    public HxRewardVideoListener(HxRewardLoader hxRewardLoader, LoadAd loadAd) {
        this.rewardWrapper = hxRewardLoader;
        this.loadAd = loadAd;
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onAdShow() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // The listener is read when the event arrives; when it is null, the event is logged and
        // dropped.
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onAdClick() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onAdShowError(AdError adError) {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdShowError";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            // A null error and a null message both become "", so onShowFail never receives null;
            // the message is only built when a listener exists.
            String msg = adError != null ? adError.getMsg() : "";
            if (msg == null) {
                msg = "";
            }
            listener.onShowFail(msg);
        }
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onAdClose() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onAdClose";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * The start of playback is logged but not forwarded.
     */
    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onVideoAdPlayStart() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onVideoAdPlayStart";
        AdUtils.logWarnWithAd(str, this.loadAd);
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onVideoAdPlayEnd() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onVideoAdPlayEnd";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // Play end is the only path to onVideoComplete in this class.
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onVideoAdPlayError(AdError adError) {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onVideoAdPlayError";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            // This uses the same normalization as show errors; only the message is read from
            // adError.
            String msg = adError != null ? adError.getMsg() : "";
            if (msg == null) {
                msg = "";
            }
            listener.onShowFail(msg);
        }
    }

    @Override // com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public void onUserRewarded() {
        String tag = this.rewardWrapper.getTag();
        String str = tag + "___onUserRewarded";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // No condition is checked before onRewardVerify is forwarded.
        AdEventListener listener = this.rewardWrapper.getListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }
}
