/*
 * Bidding-result callback tied to a Baidu feed loader; it keeps the loader in a field, but its
 * handler does nothing with the outcome.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener3 implements BiddingListener {
    public final BaiduFeedLoader feedLoader;

    public BaiduBiddingListener3(BaiduFeedLoader baiduFeedLoader) {
        this.feedLoader = baiduFeedLoader;
    }

    @Override
    public final void onBiddingResult(boolean finish, String entity, HashMap hashMap) {
    }
}
