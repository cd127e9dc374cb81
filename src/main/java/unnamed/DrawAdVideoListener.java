/*
 * Bridges draw-ad video playback callbacks to a YouTDrawLoader. Every callback writes a warning
 * log with the loader's log tag, tied to the LoadAd passed at construction. Error, completion,
 * pause and start are also forwarded to the loader's draw listener when one is set. Load and
 * progress updates are only logged.
 */
package unnamed;

import com.alliance.ssp.ad.api.draw.SADrawAdVideoListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawAdVideoListener implements SADrawAdVideoListener {
    public final LoadAd loadAd;
    public final YouTDrawLoader drawLoader;

    public DrawAdVideoListener(YouTDrawLoader youTDrawLoader, LoadAd loadAd) {
        this.drawLoader = youTDrawLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onVideoLoad() {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoLoad", this.loadAd);
    }

    @Override
    public final void onVideoError(int code, String msg) {
        // The same code and message text, without the tag, is passed on as the show-failure
        // reason; for example, code 3 with msg "timeout" gives
        // "___onVideoError___code=3,msg=timeout".
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoError___code=" + code + ",msg=" + msg, this.loadAd);
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("___onVideoError___code=" + code + ",msg=" + msg);
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoComplete", this.loadAd);
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public final void onVideoPause() {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoPause", this.loadAd);
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public final void onVideoStartPlay() {
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoStartPlay", this.loadAd);
        AdDrawListener drawListener = this.drawLoader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override
    public final void onVideoProgressChange(long current, long duration) {
        // Runs on every progress update and logs both values exactly as received, with no
        // conversion.
        AdUtils.logWarnWithAd(this.drawLoader.getLogTag() + "___onVideoProgressChange___current=" + current + ",duration=" + duration, this.loadAd);
    }
}
