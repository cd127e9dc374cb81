/*
 * Forwards the exposure and click events of a MeishuDrawAdLoader's ad to that loader's
 * AdDrawListener as onShow and onClick. Each event is logged with the loader's tag and the LoadAd
 * passed in; close is only logged.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInteractionListener implements InteractionListener {
    public final MeishuDrawAdLoader adWrapper;
    public final LoadAd loadAd;

    public MeishuInteractionListener(MeishuDrawAdLoader meishuDrawAdLoader, LoadAd loadAd) {
        this.adWrapper = meishuDrawAdLoader;
        this.loadAd = loadAd;
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public void onAdExposure() {
        // The tag comes from a static getLogTag on MeishuDrawAdLoader that takes the loader as its
        // argument, not from an instance getter.
        String str = MeishuDrawAdLoader.getLogTag(this.adWrapper) + "___onAdExposure";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public void onAdClicked() {
        String str = MeishuDrawAdLoader.getLogTag(this.adWrapper) + "___onAdClicked";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdDrawListener drawListener = this.adWrapper.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public void onAdClosed() {
        // Close is not forwarded; the draw listener gets no event for it.
        String str = MeishuDrawAdLoader.getLogTag(this.adWrapper) + "___onAdClosed";
        AdUtils.logWarnWithAd(str, this.loadAd);
    }
}
