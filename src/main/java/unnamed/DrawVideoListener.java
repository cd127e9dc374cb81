/*
 * Logs every video event of a draw ad and forwards three of them to the loader's AdDrawListener.
 * Each callback writes a warning with the loader's log tag and the load record given at
 * construction. Pause, resume and completion then reach the draw listener if one is set. Retry
 * clicks, video load, progress, play errors, rendering start and pause-button clicks are only
 * logged.
 */
package unnamed;

import com.meishu.sdk.core.ad.draw.DrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawVideoListener implements DrawAd.IDrawVideoListener {
    /**
     * The log tag comes from a static accessor on the loader class that takes this instance.
     */
    public final MeishuDrawAdLoader drawAdLoader;
    public final LoadAd loadAd;

    @Override
    public final void onClickRetry() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___onClickRetry", this.loadAd);
    }

    @Override
    public final void onVideoLoad() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___onVideoLoad", this.loadAd);
    }

    @Override
    public final void onProgressUpdate(long j, long j2) {
        // Each progress update is logged with both values, for example
        // ___onProgressUpdate___current=5000,duration=15000. Nothing is forwarded, so the draw
        // listener receives no progress.
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___onProgressUpdate___current=" + j + ",duration=" + j2, this.loadAd);
    }

    @Override
    public final void playError() {
        // A play error is only logged; no failure reaches the draw listener.
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___playError", this.loadAd);
    }

    @Override
    public final void playRenderingStart() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___playRenderingStart", this.loadAd);
    }

    public DrawVideoListener(MeishuDrawAdLoader meishuDrawAdLoader, LoadAd loadAd) {
        this.drawAdLoader = meishuDrawAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void pauseBtnClick() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___pauseBtnClick", this.loadAd);
    }

    @Override
    public final void playResume() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___playResume", this.loadAd);
        // The draw listener is fetched per event; when it is null the event stops after logging.
        AdDrawListener drawListener = this.drawAdLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override
    public final void playPause() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___playPause", this.loadAd);
        AdDrawListener drawListener = this.drawAdLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public final void playCompletion() {
        AdUtils.logWarnWithAd(MeishuDrawAdLoader.getLogTag(this.drawAdLoader) + "___playCompletion", this.loadAd);
        AdDrawListener drawListener = this.drawAdLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }
}
