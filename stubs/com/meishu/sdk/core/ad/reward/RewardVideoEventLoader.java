// Stand-in for the Meishu (MeiShu) SDK's RewardVideoEventLoader: loads a reward video by the shared rule.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;

public class RewardVideoEventLoader {
    private final MsAdSlot slot;
    private final RewardAdLoadListener listener;
    private RewardVideoAd ad;

    public RewardVideoEventLoader(Context context, MsAdSlot slot, RewardAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            ad = new RewardVideoAd(slot.getPid(), price);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        }, listener::onLoadFail);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
