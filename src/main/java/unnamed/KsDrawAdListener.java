/*
 * Relays a draw ad's interaction and video callbacks from the SDK to the AdDrawListener of a
 * KsDrawAdLoader. Each callback first logs the loader's load tag plus the event name against the
 * loader's LoadAd, then calls the matching listener method if a listener is set. Show, click,
 * start, pause, resume and end map one to one onto onShow, onClick, onVideoStart, onVideoPause,
 * onVideoResume and onVideoCompleted. A playback error becomes onShowFail.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class KsDrawAdListener implements KsDrawAd.AdInteractionListener {
    public final KsDrawAdLoader adWrapper;

    /**
     * Only the loader is held; the tag, LoadAd and listener are read through it on each callback
     * rather than copied here.
     */
    public KsDrawAdListener(KsDrawAdLoader ksDrawAdLoader) {
        this.adWrapper = ksDrawAdLoader;
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdShow() {
        String logTag = this.adWrapper.getLoadTag();
        String str = logTag + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        // A null listener means the event is logged only.
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onAdClicked() {
        String logTag = this.adWrapper.getLoadTag();
        // The logged event name is "___onADClick" rather than the SDK method name, which matters
        // when searching the logs.
        String str = logTag + "___onADClick";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayStart() {
        String logTag = this.adWrapper.getLoadTag();
        String str = logTag + "___onVideoPlayStart";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayPause() {
        String logTag = this.adWrapper.getLoadTag();
        String str = logTag + "___onVideoPlayPause";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayResume() {
        String logTag = this.adWrapper.getLoadTag();
        String str = logTag + "___onVideoPlayResume";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayEnd() {
        String logTag = this.adWrapper.getLoadTag();
        String str = logTag + "___onVideoPlayEnd";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override // com.kwad.sdk.api.KsDrawAd.AdInteractionListener
    public void onVideoPlayError() {
        String logTag = this.adWrapper.getLoadTag();
        // The SDK callback carries no detail, so a fixed message, "onVideoPlayError", is sent to
        // onShowFail.
        String str = logTag + "___onVideoPlayError";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("onVideoPlayError");
        }
    }
}
