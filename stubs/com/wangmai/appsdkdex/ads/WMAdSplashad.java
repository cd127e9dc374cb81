// Stand-in for the Wangmai (MaiMeng) SDK's WMAdSplashad: loads a splash by the shared rule and shows it in a container.
package com.wangmai.appsdkdex.ads;

import android.view.ViewGroup;

import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdNetworkRule;

public class WMAdSplashad extends WMAd {
    private XAdSplashListener listener;

    public void load(WMAdSlot slot, XAdSplashListener listener) {
        this.codeId = slot.getSlotId();
        this.listener = listener;
        request(listener::onAdRequest, listener::onNoAd);
    }

    public int getECPM() {
        return getEcpm();
    }

    public void show(ViewGroup container) {
        view = AdNetworkRule.placeholder(container.getContext(), NETWORK, COLOR, "splash", listener::onClick, () -> {
            removeView();
            listener.onAdDismissed();
        });
        container.addView(view);
        MAIN.post(listener::onExposure);
    }
}
