// Stand-in for the Magic SDK's init entry point (not called by the app's files; for its init utility).
package com.teltalor.magic.mgc.manage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class MagicAdManager {
    public interface InitCallback {
        void onSuccess();

        void onFail(MagicAdError error);
    }

    private MagicAdManager() {
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFail(new MagicAdError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
        });
    }
}
