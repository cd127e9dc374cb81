/*
 * Forwards banner interaction events to the banner loader's AdEventListener, logging each with the
 * loader's log tag and the LoadAd given at construction. Show, click and close map to onShow,
 * onClick and onAdClose.
 */
package unnamed;

import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapBannerAdListener implements TapBannerAd.BannerInteractionListener {
    public final LoadAd loadAd;
    public final TapBannerAdLoader bannerLoader;

    public TapBannerAdListener(TapBannerAdLoader tapBannerAdLoader, LoadAd loadAd) {
        this.bannerLoader = tapBannerAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdValidShow() {
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.bannerLoader.getLogTag() + "___onAdShow", this.loadAd);
        // The listener is read when the event arrives; if the loader has none, the event is only
        // logged.
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarnWithAd(this.bannerLoader.getLogTag() + "___onAdClick", this.loadAd);
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        // Unlike the splash and interstitial listeners, closing a banner sends only onAdClose,
        // with no onRewardVerify.
        AdUtils.logWarnWithAd(this.bannerLoader.getLogTag() + "___onAdClose", this.loadAd);
        AdEventListener listener = this.bannerLoader.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
