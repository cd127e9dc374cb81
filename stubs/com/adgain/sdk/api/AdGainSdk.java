// Stand-in for the AdGain SDK's init entry: init by the shared rule in standin.AdNetworkRule; it keeps the
// application context that native ads draw their placeholders with.
package com.adgain.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class AdGainSdk {
    public static final String NETWORK = "AdGain";
    public static final int COLOR = 0xFF3949AB;
    private static Context context;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private AdGainSdk() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        AdGainSdk.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    /** The context given to init, or null before it. */
    public static Context context() {
        return context;
    }
}
