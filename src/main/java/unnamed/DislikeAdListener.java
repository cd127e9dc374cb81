/*
 * Handles dislike menu events for the template ad held by the reward video loader. Only an item
 * click acts: it logs the event and tells the loader's feed listener the ad closed. onShow and
 * onClose have empty bodies.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DislikeAdListener implements DMTemplateAd.DislikeAdListener {
    public final RewardVideoLoader rewardVideoLoader;
    public final LoadAd loadAd;

    @Override
    public final void onShow() {
    }

    public DislikeAdListener(RewardVideoLoader rewardVideoLoader, LoadAd loadAd) {
        this.rewardVideoLoader = rewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onItemClick(int i, String str) {
        // Choosing a dislike item is logged under the onClose label.
        AdUtils.logWarnWithAd(this.rewardVideoLoader.getLogTag() + "___onClose", this.loadAd);
        AdFeedListener feedListener = this.rewardVideoLoader.getFeedListener();
        if (feedListener != null) {
            DMTemplateAd templateAd = this.rewardVideoLoader.getTemplateAd();
            // The close is reported with the template's view, or with null when the loader has no
            // template ad, so the feed listener must accept a null view.
            feedListener.onAdClose(templateAd != null ? templateAd.getTemplateView() : null);
        }
    }

    @Override
    public final void onClose() {
    }
}
