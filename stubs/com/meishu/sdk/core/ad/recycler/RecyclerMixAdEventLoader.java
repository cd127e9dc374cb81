// Stand-in for the Meishu (MeiShu) SDK's RecyclerMixAdEventLoader: loads the slot's count of feed ads by the shared rule.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMixAdEventLoader {
    private final MsAdSlot slot;
    private final RecyclerAdLoadListener listener;
    private final List<RecyclerAdData> ads = new ArrayList<>();

    public RecyclerMixAdEventLoader(Context context, MsAdSlot slot, RecyclerAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            for (int i = 0; i < Math.max(slot.getFetchCount(), 1); i++) ads.add(new RecyclerAdData(slot.getPid(), price));
            listener.onLoadedSuccess(new ArrayList<>(ads));
        }, listener::onLoadFail);
    }

    public void destroy() {
        for (RecyclerAdData ad : ads) ad.destroy();
    }
}
