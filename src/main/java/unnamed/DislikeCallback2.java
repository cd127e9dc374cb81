/*
 * Handles the dislike dialog for one TTFeedAd. Choosing a reason destroys the ad and reports a
 * close to the loader's feed listener, while cancel and show do nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class DislikeCallback2 implements TTAdDislike.DislikeInteractionCallback {
    public final TTFeedAd feedAd;
    public final NativeFeedAdLoader loader;

    public DislikeCallback2(TTFeedAd feedAd, NativeFeedAdLoader nativeFeedAdLoader) {
        this.feedAd = feedAd;
        this.loader = nativeFeedAdLoader;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onCancel() {
    }

    /**
     * The ad is destroyed before getAdView is called for onAdClose, so the listener receives
     * whatever view the destroyed ad still returns. The listener is looked up at event time, and
     * the close is skipped when it is null.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        this.feedAd.destroy();
        AdFeedListener listener = this.loader.getFeedListener();
        if (listener != null) {
            listener.onAdClose(this.feedAd.getAdView());
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }
}
