// Stand-in for the KS SDK's KsAdSDK: init (succeeds with a non-empty app id; keeps the app context the ads' views are
// made with) and the load manager.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdNetworkRule;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static Context context;

    private KsAdSDK() {
    }

    public static boolean init(Context appContext, SdkConfig config) {
        boolean ok = config != null && AdNetworkRule.initSucceeds(config.appId);
        if (ok) context = appContext.getApplicationContext();
        KsInitCallback callback = config == null ? null : config.initCallback;
        if (callback != null) {
            StandIn.post(() -> {
                if (ok) callback.onSuccess();
                else callback.onFail(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
            });
        }
        return ok;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
