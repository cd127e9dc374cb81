// Stand-in for the FunLink SDK's FLSDK: init and mixed-native loads by the shared rule in standin.AdNetworkRule.
package com.fl.saas.adx.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeLoadListener;
import com.fl.saas.adx.base.exception.FLError;

import standin.AdNetworkRule;

public final class FLSDK {
    public static final String NETWORK = "FunLink";
    public static final int COLOR = 0xFF9E9D24;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private FLSDK() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        String key = params.getKey();
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(key);
            if (ecpm >= 0) listener.onNativeAdLoaded(new NativeAd(context, key, ecpm));
            else listener.onAdFailed(FLError.noFill(key));
        });
    }
}
