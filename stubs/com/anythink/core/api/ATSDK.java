// Stand-in for the TopOn (AnyThink) SDK's ATSDK: init by the shared rule in standin.AdNetworkRule.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class ATSDK {
    public static final String NETWORK = "TopOn";
    public static final int COLOR = 0xFFF4511E;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }
}
