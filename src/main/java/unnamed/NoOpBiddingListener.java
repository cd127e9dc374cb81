/*
 * Bidding-result callback for a feed loader whose handler is empty, so results, messages and extra
 * maps are received without action.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class NoOpBiddingListener implements BiddingListener {
    public final BaiduFeedLoader feedLoader;

    public NoOpBiddingListener(BaiduFeedLoader baiduFeedLoader) {
        this.feedLoader = baiduFeedLoader;
    }

    @Override
    public final void onBiddingResult(boolean z, String str, HashMap hashMap) {
    }
}
