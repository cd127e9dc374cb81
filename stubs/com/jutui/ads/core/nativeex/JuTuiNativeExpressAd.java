// Stand-in for the JuTui (JUT) SDK's JuTuiNativeExpressAd: loads the slot's count of feed ads by the shared rule.
package com.jutui.ads.core.nativeex;

import android.content.Context;

import com.jutui.ads.core.JuTuiAd;
import com.jutui.ads.core.JuTuiAdSlot;

import java.util.ArrayList;
import java.util.List;

public class JuTuiNativeExpressAd extends JuTuiAd {
    private final int count;
    private final JuTuiNativeExpressAdLoadListener listener;

    public JuTuiNativeExpressAd(Context context, JuTuiAdSlot slot, JuTuiNativeExpressAdLoadListener listener) {
        super(context, slot.getSlotId());
        this.count = Math.max(slot.getMaxAdNum(), 1);
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            List<NativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeExpressAd(context, slotId, ecpm));
            listener.onAdLoadSuccess(ads);
        }, listener::onAdLoadFail);
    }
}
