// Stand-in for the GDT SDK's GDTAdSdk: init with an app id, then start (succeeds with a non-empty app id).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.StandIn;

import standin.AdNetworkRule;

public final class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        String id = appId;
        StandIn.post(() -> {
            if (listener == null) return;
            if (AdNetworkRule.initSucceeds(id)) listener.onStartSuccess();
            else listener.onStartFailed(new IllegalStateException(AdNetworkRule.initFailMessage()));
        });
    }
}
