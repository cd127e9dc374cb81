// Stand-in for the YouT (Alliance SSP) SDK's SAAllianceAdSdk: init by the shared rule in standin.AdNetworkRule.
package com.alliance.ssp.ad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class SAAllianceAdSdk {
    public static final String NETWORK = "YouT";
    public static final int COLOR = 0xFF8E24AA;
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private SAAllianceAdSdk() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
