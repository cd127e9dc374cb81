// Stand-in for the BD SDK's BDAdConfig: init with an app id (succeeds with a non-empty one).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdNetworkRule;

public class BDAdConfig {
    private final String appsid;
    private final BDAdInitListener listener;

    private BDAdConfig(String appsid, BDAdInitListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void init() {
        if (listener == null) return;
        boolean ok = AdNetworkRule.initSucceeds(appsid);
        StandIn.post(() -> {
            if (ok) listener.success();
            else listener.fail();
        });
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid, listener);
        }
    }
}
