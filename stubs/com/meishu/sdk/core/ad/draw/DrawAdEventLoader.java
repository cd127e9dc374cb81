// Stand-in for the Meishu (MeiShu) SDK's DrawAdEventLoader: loads a draw-feed ad by the shared rule.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;

public class DrawAdEventLoader {
    private final Context context;
    private final MsAdSlot slot;
    private final DrawAdLoadListener listener;
    private DrawAd ad;

    public DrawAdEventLoader(Context context, MsAdSlot slot, DrawAdLoadListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            ad = new DrawAd(context, slot.getPid(), price);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        }, listener::onLoadFail);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
