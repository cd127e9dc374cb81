/*
 * Forwards splash-ad click, close and show events to the AdEventListener of a DomobSplashLoader,
 * logging each one against the LoadAd captured when this listener was made. The listener is read
 * from the loader at every event rather than stored here. A null listener means the event is only
 * logged.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DomobSplashAdListener implements DMTemplateAd.SplashAdListener {
    public final DomobSplashLoader adWrapper;
    public final LoadAd loadAd;

    public DomobSplashAdListener(DomobSplashLoader domobSplashLoader, LoadAd loadAd) {
        this.adWrapper = domobSplashLoader;
        this.loadAd = loadAd;
    }

    @Override // com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd.SplashAdListener
    public void onAdClick() {
        String str = this.adWrapper.getLogTag() + "___onAdClick";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * The close code passed by the SDK is neither logged nor forwarded; every close maps to the
     * same onAdClose call.
     */
    @Override // com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd.SplashAdListener
    public void onAdClose(int code) {
        String str = this.adWrapper.getLogTag() + "___onAdClose";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override // com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd.SplashAdListener
    public void onAdShow() {
        String str = this.adWrapper.getLogTag() + "___onAdShow";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdEventListener listener = this.adWrapper.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }
}
