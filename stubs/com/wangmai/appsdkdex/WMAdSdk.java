// Stand-in for the Wangmai (MaiMeng) SDK's init entry point (not called by the app's files; for its init utility).
package com.wangmai.appsdkdex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class WMAdSdk {
    public interface InitCallback {
        void onSuccess();

        void onFail(String message);
    }

    private static Context appContext;

    private WMAdSdk() {
    }

    /** The context given at init, else the running application's (feed ads are made without one). */
    public static Context context() {
        return appContext != null ? appContext : android.app.ActivityThread.currentApplication();
    }

    public static void init(Context context, String appKey, String appId, InitCallback callback) {
        appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFail(AdNetworkRule.initFailMessage());
        });
    }
}
