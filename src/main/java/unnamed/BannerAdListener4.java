/*
 * Forwards banner ad interaction events to the owning loader's AdEventListener. Each callback
 * first logs a warning built from the loader's tag plus an event suffix, along with the loader's
 * load record. It then reads the loader's current listener and calls the matching method only if
 * one is set, so events are dropped after logging when no listener is registered.
 */
package unnamed;

import com.kwad.sdk.api.KsBannerAd;

public final class BannerAdListener4 implements KsBannerAd.BannerAdInteractionListener {
    public final KsBannerLoader bannerLoader;

    public BannerAdListener4(KsBannerLoader ksBannerLoader) {
        this.bannerLoader = ksBannerLoader;
    }

    @Override
    public final void onAdShow() {
        // The log label for a show is onADExposure, which differs from the callback's name.
        AdUtils.logWarnWithAd(this.bannerLoader.getTag() + "___onADExposure", this.bannerLoader.getLoadAd());
        // The listener is read at event time, so one set on the loader after this object is built
        // still receives events.
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdShowError(int i, String str) {
        AdUtils.logWarnWithAd(this.bannerLoader.getTag() + "___onAdShowError", this.bannerLoader.getLoadAd());
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            // Code and message are joined into one string; code 3 with message "x" gives
            // error=3,message=x.
            listener.onShowFail("error=" + i + ",message=" + str);
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.bannerLoader.getTag() + "___onAdClicked", this.bannerLoader.getLoadAd());
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarnWithAd(this.bannerLoader.getTag() + "___onAdClose", this.bannerLoader.getLoadAd());
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
