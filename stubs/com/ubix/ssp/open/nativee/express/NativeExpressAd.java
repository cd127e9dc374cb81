// Stand-in for the UBiX (TianXuan) SDK's NativeExpressAd: one filled feed ad; rendering gives its placeholder, which reports exposure when attached.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;
import android.view.View;

import com.ubix.ssp.open.UBiXAd;

import standin.AdNetworkRule;

public class NativeExpressAd extends UBiXAd {
    private final Context context;

    NativeExpressAd(Context context, String codeId, long price) {
        this.context = context;
        this.codeId = codeId;
        this.price = price;
    }

    public void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener) {
        view = AdNetworkRule.placeholder(context, NETWORK, COLOR, "feed", () -> listener.onAdClicked(view), () -> {
            removeView();
            listener.onAdClosed();
        });
        whenAttached(view, listener::onAdExposed);
        MAIN.post(() -> listener.onAdRenderSucceed(view));
    }

    public View getNativeExpressView() {
        return view;
    }
}
