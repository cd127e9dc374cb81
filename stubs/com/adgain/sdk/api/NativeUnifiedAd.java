// Stand-in for the AdGain SDK's NativeUnifiedAd: fills one feed ad by the shared rule in standin.AdNetworkRule.
package com.adgain.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import standin.AdNetworkRule;

public class NativeUnifiedAd {
    private final String codeId;
    private final NativeAdLoadListener listener;

    public NativeUnifiedAd(AdRequest request, NativeAdLoadListener listener) {
        this.codeId = request.getCodeId();
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int price = AdNetworkRule.ecpm(codeId);
            Context context = AdGainSdk.context();
            if (price < 0) listener.onAdError(AdError.noFill(codeId));
            else if (context == null) listener.onAdError(new AdError(AdNetworkRule.INIT_FAIL_CODE, "sdk not initialised"));
            else listener.onAdLoad(Collections.singletonList(new NativeAdData(context, codeId, price)));
        });
    }
}
