// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgAdSdk: init (for the app's init utility) and the ad loader.
package com.tuoxin.adsdk.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import standin.AdNetworkRule;

public final class PtgAdSdk {
    public interface InitCallback {
        void success();

        void fail(AdError error);
    }

    private static final PtgAdNative NATIVE = new PtgAdNative();

    private PtgAdSdk() {
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.success();
            else callback.fail(new AdError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
        });
    }

    public static PtgAdNative get() {
        return NATIVE;
    }
}
