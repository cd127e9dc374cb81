/*
 * Receives bidding-result callbacks for a splash adapter. The handler body is empty, so the result
 * flag, message and extra map are not acted on.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class DspBiddingListener implements BiddingListener {
    public final BaiduSplashAdapter splashAdapter;

    public DspBiddingListener(BaiduSplashAdapter baiduSplashAdapter) {
        this.splashAdapter = baiduSplashAdapter;
    }

    @Override
    public final void onBiddingResult(boolean z, String str, HashMap hashMap) {
    }
}
