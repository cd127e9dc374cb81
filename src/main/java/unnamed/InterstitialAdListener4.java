/*
 * Relays TapTap interstitial interaction events for one load request to the loader's
 * AdEventListener: a click goes to onClick, a show to onShow, and a close to onAdClose followed by
 * onRewardVerify. Ad errors and valid shows are only logged, so no failure reaches the listener
 * from this class.
 */
package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class InterstitialAdListener4 implements TapInterstitialAd.InterstitialAdInteractionListener {

    public final TapTapInterstitialLoader controller;
    public final LoadAd loadAd;


    public InterstitialAdListener4(TapTapInterstitialLoader tapTapInterstitialLoader, LoadAd loadAd) {
        this.controller = tapTapInterstitialLoader;
        this.loadAd = loadAd;
    }


    @Override
    public final void onAdClick() {
        // The log tag comes from a static accessor on the loader.
        AdUtils.logWarnWithAd(TapTapInterstitialLoader.getLogTag(controller) + "___onAdClick", this.loadAd);
        AdEventListener tapInterstitialListener = controller.getListener();
        if (tapInterstitialListener != null) {
            tapInterstitialListener.onClick();
        }
    }


    @Override
    public final void onAdClose() {
        // The close event is logged under the label onAdTimeOver.
        AdUtils.logWarnWithAd(TapTapInterstitialLoader.getLogTag(controller) + "___onAdTimeOver", this.loadAd);
        AdEventListener tapInterstitialListener = controller.getListener();
        if (tapInterstitialListener != null) {
            tapInterstitialListener.onAdClose();
        }
        // Closing also grants the reward: the listener is fetched again and, when present, gets
        // onRewardVerify after onAdClose.
        AdEventListener tapInterstitialListener2 = controller.getListener();
        if (tapInterstitialListener2 != null) {
            tapInterstitialListener2.onRewardVerify();
        }
    }


    @Override
    public final void onAdError() {
        // Only logged; the loader's listener is not told of the error.
        AdUtils.logWarnWithAd(TapTapInterstitialLoader.getLogTag(controller) + "___onAdError", this.loadAd);
    }


    @Override
    public final void onAdShow() {
        AdUtils.logWarnWithAd(TapTapInterstitialLoader.getLogTag(controller) + "___onAdShow", this.loadAd);
        AdEventListener tapInterstitialListener = controller.getListener();
        if (tapInterstitialListener != null) {
            tapInterstitialListener.onShow();
        }
    }


    @Override
    public final void onAdValidShow() {
        AdUtils.logWarnWithAd(TapTapInterstitialLoader.getLogTag(controller) + "___onAdValidShow", this.loadAd);
    }
}
