/*
 * Handles the dislike dialog of a CsjBannerAd. Only a selected reason acts: it logs the chosen
 * text and calls the banner listener's onAdClose. Showing or cancelling the dialog does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** The CSJ banner's dislike callback: choosing a reason closes the banner. */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final CsjBannerAd bannerAd;

    public DislikeCallback(CsjBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // position and enforce are not used; only the reason text is logged.
        AdUtils.logWarnWithAd(this.bannerAd.getLogTag() + "___onSelected___" + value, this.bannerAd.getLoadAd());
        AdEventListener listener = this.bannerAd.getListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onCancel() {
    }
}
