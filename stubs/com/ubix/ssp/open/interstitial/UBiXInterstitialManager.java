// Stand-in for the UBiX (TianXuan) SDK's UBiXInterstitialManager: loads an interstitial by the shared rule and shows it over an activity.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;

import com.ubix.ssp.open.UBiXAd;

import standin.AdNetworkRule;

public class UBiXInterstitialManager extends UBiXAd {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Activity activity, String codeId, UBiXInterstitialAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        request(listener::onAdLoadSucceed, listener::onAdLoadFailed);
    }

    public void showAd(Activity activity) {
        view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, "interstitial", listener::onAdClicked, () -> {
            removeView();
            listener.onAdClosed();
        });
        cover(activity, view);
        MAIN.post(listener::onAdExposed);
    }
}
