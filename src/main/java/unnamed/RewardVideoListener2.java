/*
 * Relays reward video events for one FanweiRewardVideo and its load request to the controller's
 * AdEventListener. Show, bar click, close and video completion map to onShow, onClick, onAdClose
 * and onVideoComplete. Render errors go to FailureReporter and playback errors to onShowFail, and
 * the reward is passed on only when verified. Skip, pause, resume, start and progress events are
 * only logged.
 */
package unnamed;

import android.os.Bundle;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.model.AdError;

public final class RewardVideoListener2 implements PtgRewardVideoAd.RewardAdInteractionListener {

    public final FanweiRewardVideo controller;
    public final LoadAd loadAd;


    public RewardVideoListener2(FanweiRewardVideo fanweiRewardVideo, LoadAd loadAd) {
        this.controller = fanweiRewardVideo;
        this.loadAd = loadAd;
    }


    @Override
    public final void onAdClose() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onAdClose", this.loadAd);
        // Fetched at each event rather than stored, so a listener set later still receives it; a
        // null listener means the event is only logged.
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }


    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onAdShow", this.loadAd);
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }


    @Override
    public final void onAdVideoBarClick() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onAdVideoBarClick", this.loadAd);
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }


    @Override
    public final void onRenderError(AdError adError) {
        // A null error logs both the code and the message as the text null.
        AdUtils.logWarnWithAd(controller.getTag() + "___onRenderError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            // The builder already holds the prefix with the code. FailureReporter receives it
            // together with the message and the listener, and is called only when a listener is
            // set.
            FailureReporter.reportFailure(new StringBuilder("广告渲染失败:code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message="), adError != null ? adError.getMessage() : null, rewardListener);
        }
    }


    @Override
    public final void onRewardVerify(boolean verify, Bundle bundle) {
        AdUtils.logWarnWithAd(controller.getTag() + "___onRewardVerify___verify=" + verify, this.loadAd);
        // An unverified reward is logged with verify=false and goes no further.
        if (verify) {
            AdEventListener rewardListener = controller.getListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
    }


    @Override
    public final void onSkippedVideo() {
        // Skipping is only logged; no close or failure is signalled here.
        AdUtils.logWarnWithAd(controller.getTag() + "___onSkippedVideo", this.loadAd);
    }


    @Override
    public final void onVideoComplete() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onVideoComplete", this.loadAd);
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }


    @Override
    public final void onVideoError(int i, String str) {
        // Logged under the label onRenderError, with the raw code and text.
        AdUtils.logWarnWithAd(controller.getTag() + "___onRenderError___code=" + i + ",message=" + str, this.loadAd);
        AdEventListener rewardListener = controller.getListener();
        if (rewardListener != null) {
            // The failure text carries the code and the message, for example
            // code=3,message=timeout.
            rewardListener.onShowFail("广告播放失败:code=" + i + ",message=" + str);
        }
    }


    @Override
    public final void onVideoPause() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onVideoPause", this.loadAd);
    }


    @Override
    public final void onVideoProgressUpdate(long j, long j2) {
        // Logged on each update, without the two position values.
        AdUtils.logWarnWithAd(controller.getTag() + "___onVideoProgressUpdate", this.loadAd);
    }


    @Override
    public final void onVideoResume() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onVideoResume", this.loadAd);
    }


    @Override
    public final void onVideoStart() {
        AdUtils.logWarnWithAd(controller.getTag() + "___onVideoStart", this.loadAd);
    }
}
