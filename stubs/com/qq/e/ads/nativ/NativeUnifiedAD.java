// Stand-in for the GDT SDK's NativeUnifiedAD: loads self-rendered native ads by the shared rule.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.load(posId, ecpm -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            // Gives exactly max(1, count) identical ads; the SDK may give fewer than asked for.
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId, ecpm));
            listener.onADLoaded(ads);
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }
}
