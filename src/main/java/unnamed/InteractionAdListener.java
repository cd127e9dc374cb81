/*
 * Relays Meishu interaction events for one banner ad to the BannerAdProvider's AdEventListener: a
 * click goes to onClick, a close to onAdClose and an exposure to onShow. Each event is logged with
 * the load request first. The listener is fetched on each call, so one set after the ad loads
 * still receives later events, and with none set the event is only logged.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class InteractionAdListener implements InteractionListener {

    public final BannerAdProvider controller;
    public final LoadAd loadAd;
    
    
    public InteractionAdListener(BannerAdProvider bannerAdProvider, LoadAd loadAd) {
        this.controller = bannerAdProvider;
        this.loadAd = loadAd;
    }
    
    
    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClicked", this.loadAd);
        // Looked up here rather than stored, so it may be null.
        AdEventListener adEventListener = controller.getListener();
        if (adEventListener != null) {
            adEventListener.onClick();
        }
    }


    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdClosed() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdClosed", this.loadAd);
        AdEventListener adEventListener = controller.getListener();
        if (adEventListener != null) {
            adEventListener.onAdClose();
        }
    }


    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdExposure() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onAdExposure", this.loadAd);
        AdEventListener adEventListener = controller.getListener();
        if (adEventListener != null) {
            adEventListener.onShow();
        }
    }
}
