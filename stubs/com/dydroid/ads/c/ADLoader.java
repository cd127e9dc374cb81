// Stand-in for the dydroid ad SDK's ADLoader: initialisation, which succeeds with a non-empty app id
// (standin.AdNetworkRule); loads made before that fail through the loader's error callback.
package com.dydroid.ads.c;

import android.content.Context;

import standin.AdNetworkRule;

public class ADLoader {
    private static volatile boolean initialised;

    public static void init(Context context, AdClientConfig config) {
        initialised = config != null && AdNetworkRule.initSucceeds(config.appId);
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
