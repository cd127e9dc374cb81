// Stand-in for the JM (JD) SDK's init entry: init by the shared rule in standin.AdNetworkRule.
package com.jd.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class JADYunSdk {
    public static final String NETWORK = "JM";
    public static final int COLOR = 0xFFE53935;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private JADYunSdk() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }
}
