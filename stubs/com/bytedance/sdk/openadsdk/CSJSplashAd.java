// Stand-in for the CSJ / GroMore SDK's CSJSplashAd: a filled splash whose view is the network's placeholder with a skip control.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final Context context;
    private final MediationSplashManager mediationManager = new MediationSplashManager();
    private SplashAdListener listener;
    private View view;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = StandIn.view(context, "splash", () -> {
                if (listener != null) listener.onSplashAdShow(this);
            }, () -> {
                if (listener != null) listener.onSplashAdClick(this);
            }, () -> {
                // Only the placeholder's close control ends the splash here, always with closeType
                // 1; the real splash also closes by itself when its countdown runs out.
                StandIn.detach(view);
                if (listener != null) listener.onSplashAdClose(this, 1);
            });
        }
        return view;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }
}
