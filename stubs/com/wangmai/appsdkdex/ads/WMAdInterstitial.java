// Stand-in for the Wangmai (MaiMeng) SDK's WMAdInterstitial: loads an interstitial by the shared rule and shows it over an activity.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;

import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdNetworkRule;

public class WMAdInterstitial extends WMAd {
    private final XAdInterstitialListener listener;

    public WMAdInterstitial(WMAdSlot slot, XAdInterstitialListener listener) {
        this.codeId = slot.getSlotId();
        this.listener = listener;
    }

    public void load() {
        request(listener::onAdRequest, listener::onNoAd);
    }

    public void show(Activity activity) {
        view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, "interstitial", listener::onClick, () -> {
            removeView();
            listener.onAdClose();
        });
        cover(activity);
        MAIN.post(listener::onExposure);
    }
}
