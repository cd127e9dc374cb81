// Stand-in for the Meishu (MeiShu) SDK's InterstitialAdEventLoader: loads an interstitial by the shared rule.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;

public class InterstitialAdEventLoader {
    private final MsAdSlot slot;
    private final InterstitialAdLoadListener listener;
    private InterstitialAd ad;

    public InterstitialAdEventLoader(Context context, MsAdSlot slot, InterstitialAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            ad = new InterstitialAd(slot.getPid(), price);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        }, listener::onLoadFail);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
