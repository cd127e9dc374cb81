// Stand-in for the Wangmai (MaiMeng) SDK's WMAdRewardVideo: loads a reward video by the shared rule and shows it over an activity.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;

import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;

import standin.AdNetworkRule;

public class WMAdRewardVideo extends WMAd {
    private final XAdRewardVideoListener listener;

    public WMAdRewardVideo(WMAdSlot slot, XAdRewardVideoListener listener) {
        this.codeId = slot.getSlotId();
        this.listener = listener;
    }

    public void load() {
        request(() -> {
            listener.onAdRequest();
            listener.onAdLoad();
        }, listener::onNoAd);
    }

    public void show(Activity activity) {
        view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, "reward video", listener::onClick, () -> {
            removeView();
            listener.onVideoComplete();
            listener.onRewarded(true, null);
            listener.onAdClose();
        });
        cover(activity);
        MAIN.post(listener::onExposure);
    }
}
