// Stand-in for the TapTap (TapAd) SDK's TapAdManager: init (for the app's init utility) and the ad loader's factory.
package com.tapsdk.tapad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class TapAdManager {
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static final TapAdManager INSTANCE = new TapAdManager();

    private TapAdManager() {
    }

    public static TapAdManager get() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.success();
            else callback.fail(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public TapAdNative createAdNative(Context context) {
        return new TapAdNative(context);
    }
}
