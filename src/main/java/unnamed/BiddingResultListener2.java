/*
 * Receives bidding-result callbacks for an interstitial adapter. The handler body is empty, so the
 * result flag, message and extra map are never acted on.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingResultListener2 implements BiddingListener {
    public final BaiduInterstitialAdapter interstitialAdapter;

    public BiddingResultListener2(BaiduInterstitialAdapter baiduInterstitialAdapter) {
        this.interstitialAdapter = baiduInterstitialAdapter;
    }

    @Override
    public final void onBiddingResult(boolean z, String str, HashMap hashMap) {
    }
}
