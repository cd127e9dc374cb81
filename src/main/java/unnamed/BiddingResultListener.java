/*
 * Bidding-result callback tied to one Baidu splash adapter; it keeps the adapter, but its callback
 * takes no action on the result, the error text or the map.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingResultListener implements BiddingListener {

    public final BaiduSplashAdapter holder;


    public BiddingResultListener(BaiduSplashAdapter baiduSplashAdapter) {
        this.holder = baiduSplashAdapter;
    }

    @Override
    public final void onBiddingResult(boolean bSuccess, String errStr, HashMap hashMap) {
    }
}
