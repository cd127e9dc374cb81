/*
 * Reports an express ad's close to the Baidu feed loader's AdFeedListener, after logging it with
 * the loader's tag and LoadAd.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class ExpressCloseAdapter implements ExpressResponse.ExpressCloseListener {
    public final BaiduFeedLoader loader;

    public ExpressCloseAdapter(BaiduFeedLoader baiduFeedLoader) {
        this.loader = baiduFeedLoader;
    }

    /**
     * A null response is tolerated: the listener then gets onAdClose(null) instead of the ad's
     * view, and a null listener skips the call.
     */
    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressCloseListener
    public final void onAdClose(ExpressResponse expressResponse) {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onAdClose", this.loader.getLoadAd());
        AdFeedListener listener = this.loader.getFeedListener();
        if (listener != null) {
            listener.onAdClose(expressResponse != null ? expressResponse.getExpressAdView() : null);
        }
    }
}
