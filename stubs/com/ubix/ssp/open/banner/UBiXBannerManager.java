// Stand-in for the UBiX (TianXuan) SDK's UBiXBannerManager: loads a banner by the shared rule; its view reports exposure when attached.
package com.ubix.ssp.open.banner;

import android.app.Activity;
import android.view.View;

import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAd;

import standin.AdNetworkRule;

public class UBiXBannerManager extends UBiXAd {
    private Activity activity;
    private UBiXBannerAdListener listener;

    public void loadBannerAd(Activity activity, String codeId, AdSize size, UBiXBannerAdListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        request(() -> {
            view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, "banner", listener::onAdClicked, () -> {
                removeView();
                listener.onAdClosed();
            });
            whenAttached(view, listener::onAdExposed);
            listener.onAdLoadSucceed();
        }, listener::onAdLoadFailed);
    }

    public View getBannerView() {
        return view;
    }
}
