// Stand-in for the Wangmai (MaiMeng) SDK's WMAdNativeExpress: a feed ad that loads by the shared rule when load() is
// called and renders its placeholder, which reports exposure when attached.
package com.wangmai.appsdkdex.ads;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdNetworkRule;

public class WMAdNativeExpress extends WMAd {
    private final XAdNativeExpressListener listener;

    public WMAdNativeExpress(WMAdSlot slot, XAdNativeExpressListener listener) {
        this.codeId = slot.getSlotId();
        this.listener = listener;
    }

    public void load() {
        request(() -> {
            listener.onAdRequest();
            view = AdNetworkRule.placeholder(WMAdSdk.context(), NETWORK, COLOR, "feed", listener::onClick, () -> {
                removeView();
                listener.onAdClose();
            });
            whenAttached(listener::onExposure);
            listener.onRenderSuccess(view, 0, 0);
        }, listener::onNoAd);
    }
}
