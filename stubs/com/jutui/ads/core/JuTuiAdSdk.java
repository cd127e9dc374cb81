// Stand-in for the JuTui (JUT) SDK's init entry point (not called by the app's files; for its init utility).
package com.jutui.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jutui.ads.core.modle.AdError;

import standin.AdNetworkRule;

public final class JuTuiAdSdk {
    public interface InitCallback {
        void onSuccess();

        void onFail(AdError error);
    }

    private JuTuiAdSdk() {
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFail(new AdError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
        });
    }
}
