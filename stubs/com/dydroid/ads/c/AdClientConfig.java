// Stand-in for the dydroid ad SDK's AdClientConfig: the app id the SDK is initialised with.
package com.dydroid.ads.c;

public class AdClientConfig {
    final String appId;

    private AdClientConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdClientConfig build() {
            return new AdClientConfig(appId);
        }
    }
}
