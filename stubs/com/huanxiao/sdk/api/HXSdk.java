// Stand-in for the Huanxiao (HX) SDK's init entry point (not called by the app's files; for its init utility).
package com.huanxiao.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class HXSdk {
    public interface InitCallback {
        void onSuccess();

        void onFail(AdError error);
    }

    private HXSdk() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFail(new AdError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
        });
    }
}
