/*
 * Maps Evvitra video playback callbacks for one draw ad onto AdDrawListener: start, pause,
 * continued play and completion become onVideoStart, onVideoPause, onVideoResume and
 * onVideoCompleted, and a play error becomes onShowFail. Progress, load and coded video errors are
 * logged with their values and never reach the listener.
 */
package unnamed;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Forwards Evvitra draw video events to the controller's draw listener. The listener is looked up on
 * every call, and with none set the event is only logged.
 */
public final class VideoAdListener implements EvvitraNativesAdVideoListener {

    /**
     * Supplies the log tag and the draw listener for each event.
     */
    public final DrawAdController controller;
    public final LoadAd loadAd;


    public VideoAdListener(DrawAdController drawAdController, LoadAd loadAd) {
        this.controller = drawAdController;
        this.loadAd = loadAd;
    }


    @Override
    public final void onAdVideoPlayError(String str) {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdVideoPlayError___error=" + str, this.loadAd);
        AdDrawListener drawListener = controller.getDrawListener();
        if (drawListener != null) {
            // The failure text repeats the error string, for example
            // onAdVideoPlayError___error=timeout.
            drawListener.onShowFail("onAdVideoPlayError___error=" + str);
        }
    }


    @Override
    public final void onProgressUpdate(int current, int total) {
        // Logged on every update, for example current=5,total=30, so this can log often during
        // playback.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onProgressUpdate___current=" + current + ",total=" + total, this.loadAd);
    }


    @Override
    public final void onVideoAdComplete() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoAdComplete", this.loadAd);
        AdDrawListener drawListener = controller.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }


    @Override
    public final void onVideoAdContinuePlay() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoAdContinuePlay", this.loadAd);
        AdDrawListener drawListener = controller.getDrawListener();
        if (drawListener != null) {
            // Continued play after a pause is reported as a resume.
            drawListener.onVideoResume();
        }
    }


    @Override
    public final void onVideoAdPaused() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoAdPaused", this.loadAd);
        AdDrawListener drawListener = controller.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }


    @Override
    public final void onVideoAdStartPlay() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoAdStartPlay", this.loadAd);
        AdDrawListener drawListener = controller.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }


    @Override
    public final void onVideoError(int i, int i2) {
        // The two codes are only logged; unlike a play error, this does not call onShowFail.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoError___code=" + i + ",extraCode=" + i2, this.loadAd);
    }


    @Override
    public final void onVideoLoad() {
        // Loading the video is only logged; the listener first hears of playback from the start
        // event.
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onVideoLoad", this.loadAd);
    }
}
