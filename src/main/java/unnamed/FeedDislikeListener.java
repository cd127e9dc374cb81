/*
 * Closes one Baidu express feed ad when a dislike reason is picked. The reason is logged with the
 * BaiduFeedLoader's tag and loadAd, and the loader's feed listener gets onAdClose with this
 * response's express view. Opening or closing the dislike window does nothing.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

/** Dislike listener of a Baidu express feed ad: choosing a reason closes that ad's view. */
public final class FeedDislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final BaiduFeedLoader loader;
    public final ExpressResponse response;

    public FeedDislikeListener(BaiduFeedLoader baiduFeedLoader, ExpressResponse expressResponse) {
        this.loader = baiduFeedLoader;
        this.response = expressResponse;
    }

    @Override
    public final void onDislikeWindowShow() {
    }

    @Override
    public final void onDislikeItemClick(String reason) {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onDislikeItemClick___" + reason, this.loader.getLoadAd());
        AdFeedListener listener = this.loader.getFeedListener();
        if (listener != null) {
            // Unlike the CSJ express callback, this one does not destroy the ad.
            listener.onAdClose(this.response.getExpressAdView());
        }
    }

    @Override
    public final void onDislikeWindowClose() {
    }
}
