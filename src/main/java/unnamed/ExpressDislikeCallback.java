/*
 * Handles dislike for one CSJ express feed ad of a NativeFeedAdLoader. Only a selected reason
 * acts; show and cancel do nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

/** Dislike callback of a CSJ express feed ad: choosing a reason destroys the ad and closes its view. */
public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TTNativeExpressAd expressAd;
    public final NativeFeedAdLoader loader;

    public ExpressDislikeCallback(TTNativeExpressAd expressAd, NativeFeedAdLoader nativeFeedAdLoader) {
        this.expressAd = expressAd;
        this.loader = nativeFeedAdLoader;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        AdFeedListener listener = this.loader.getFeedListener();
        if (listener != null) {
            // The express view is handed to the listener before destroy runs, and destroy runs
            // even when no feed listener is set.
            listener.onAdClose(this.expressAd.getExpressAdView());
        }
        this.expressAd.destroy();
    }

    @Override
    public final void onShow() {
    }
}
