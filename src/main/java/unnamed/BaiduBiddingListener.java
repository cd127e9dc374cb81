/*
 * Implements the SDK bidding callback for a BaiduRewardVideoAd; onBiddingResult receives the win
 * flag, message and extra data map and takes no action on them.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener implements BiddingListener {
    public final BaiduRewardVideoAd bidWrapper;

    public BaiduBiddingListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        this.bidWrapper = baiduRewardVideoAd;
    }

    @Override // com.baidu.mobads.sdk.api.BiddingListener
    public void onBiddingResult(boolean win, String winMessage, HashMap<String, Object> extendDataMap) {
    }
}
