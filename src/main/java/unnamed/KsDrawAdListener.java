package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

/**
 * Forwards draw-ad interaction and video playback callbacks to the wrapper's AdDrawListener. Every
 * event is logged with the wrapper's log tag before it is forwarded. A null draw listener means
 * the event is only logged.
 */
public final class KsDrawAdListener implements KsDrawAd.AdInteractionListener {
    public final KsDrawAdLoader adWrapper;

    public KsDrawAdListener(KsDrawAdLoader ksDrawAdLoader) {
        this.adWrapper = ksDrawAdLoader;
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdShow() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onAdShow";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdClicked() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        // The log suffix reads onADClick, not the callback's own name onAdClicked, so log searches
        // must use this spelling.
        String str = logTag + "___onADClick";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayStart() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onVideoPlayStart";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayPause() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onVideoPlayPause";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayResume() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onVideoPlayResume";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayEnd() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onVideoPlayEnd";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        // Playback end maps to onVideoCompleted on the draw listener.
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayError() {
        String logTag = KsDrawAdLoader.getLogTag(this.adWrapper);
        String str = logTag + "___onVideoPlayError";
        AdLogger.logAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        // Playback errors carry no code from the SDK, so the failure message is the fixed text
        // onVideoPlayError. They surface as a show failure rather than as a separate video error.
        if (drawListener != null) {
            drawListener.onShowFail("onVideoPlayError");
        }
    }
}
