// Stand-in for the TopOn (AnyThink) SDK's ATNative: fills by the shared rule in standin.AdNetworkRule.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.AdNetworkRule;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdInfo info;
    private boolean taken;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Local extras are ignored in this stub; the SDK passes them on to the ad networks with the
     * request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(placementId);
            if (ecpm < 0) {
                listener.onNativeAdLoadFail(AdError.noFill(placementId));
                return;
            }
            info = new ATAdInfo(placementId, ecpm);
            taken = false;
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(info);
    }

    /** The loaded ad, once; null before a fill or when it was already taken. */
    public NativeAd getNativeAd(ATShowConfig config) {
        if (info == null || taken) return null;
        taken = true;
        return new NativeAd(context, info);
    }
}
