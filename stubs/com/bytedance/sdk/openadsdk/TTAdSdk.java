// Stand-in for the CSJ / GroMore SDK's TTAdSdk: init with an app id, start (succeeds with a non-empty app id), the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdNetworkRule;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        String appId = config == null ? null : config.getAppId();
        StandIn.post(() -> {
            ready = AdNetworkRule.initSucceeds(appId);
            if (callback == null) return;
            if (ready) callback.success();
            else callback.fail(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
