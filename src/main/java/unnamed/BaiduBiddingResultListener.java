/*
 * Bidding-result callback tied to an interstitial adapter; the adapter is kept in a field, while
 * the handler ignores the flag, message and map it receives.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingResultListener implements BiddingListener {
    public final BaiduInterstitialAdapter interstitialAdapter;

    public BaiduBiddingResultListener(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        this.interstitialAdapter = baiduInterstitialAdapter;
    }

    @Override
    public final void onBiddingResult(boolean result, String message, HashMap hashMap) {
    }
}
