/*
 * Implements the bidding result callback for a BaiduNativeAd.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener2 implements BiddingListener {
    public final BaiduNativeAd nativeAd;

    public BaiduBiddingListener2(BaiduNativeAd baiduNativeAd) {
        this.nativeAd = baiduNativeAd;
    }

    /**
     * The body is empty, so succeeded, message and extras are all dropped.
     */
    @Override // com.baidu.mobads.sdk.api.BiddingListener
    public final void onBiddingResult(boolean succeeded, String message, HashMap extras) {
    }
}
