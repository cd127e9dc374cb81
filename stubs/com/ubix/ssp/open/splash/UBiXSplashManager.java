// Stand-in for the UBiX (TianXuan) SDK's UBiXSplashManager: loads a splash by the shared rule and shows it in a container.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.ubix.ssp.open.UBiXAd;

import standin.AdNetworkRule;

public class UBiXSplashManager extends UBiXAd {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Activity activity, String codeId, UBiXSplashAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setSkipTime(int millis) {
    }

    @Override
    public void loadAd() {
        request(() -> {
            listener.onAdLoadSucceed();
            listener.onAdResponseSucceed();
        }, listener::onAdLoadFailed);
    }

    public void showAd(ViewGroup container) {
        view = AdNetworkRule.placeholder(container.getContext(), NETWORK, COLOR, "splash", listener::onAdClicked, () -> {
            removeView();
            listener.onAdClosed();
        });
        container.addView(view);
        MAIN.post(listener::onAdExposed);
    }
}
