// Stand-in for the dydroid ad SDK's InterstitialAdLoader: fills by the shared rule (standin.AdNetworkRule)
// and shows a placeholder over the activity with show, exposure, click and dismiss callbacks.
package com.dydroid.ads.c.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.VideoConfig;

import standin.AdNetworkRule;

public class InterstitialAdLoader {
    private static final int COLOR = Color.rgb(0x6D, 0x4C, 0x41);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final InterstitialADListener listener;
    private boolean loaded;

    public InterstitialAdLoader(Activity activity, String posId, VideoConfig videoConfig, InterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (!ADLoader.isInitialised()) {
                listener.onADError(new ADError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
            } else if (AdNetworkRule.fills(posId)) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.onADError(new ADError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(posId)));
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] view = new View[1];
        view[0] = AdNetworkRule.placeholder(activity, "dydroid", COLOR, "interstitial",
                listener::onAdClicked,
                () -> {
                    content.removeView(view[0]);
                    listener.onAdDismissed();
                });
        content.addView(view[0]);
        listener.onAdShow();
        listener.onAdExposure();
    }
}
