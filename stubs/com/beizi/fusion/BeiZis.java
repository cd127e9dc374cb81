// Stand-in for the BeiZi SDK's init entry point (not called by the app's files; for its init utility).
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class BeiZis {
    public interface InitCallback {
        void onSuccess();

        void onFailed(int code);
    }

    private BeiZis() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE);
        });
    }
}
