// Stand-in for the UBiX (TianXuan) SDK's UBiXRewardVideoManager: loads a reward video by the shared rule and shows it over an activity.
package com.ubix.ssp.open.video;

import android.app.Activity;

import com.ubix.ssp.open.UBiXAd;

import standin.AdNetworkRule;

public class UBiXRewardVideoManager extends UBiXAd {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Activity activity, String codeId, UBiXRewardVideoExtra extra,
                                  UBiXRewardVideoAdListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        request(() -> {
            listener.onAdLoadSucceed();
            listener.onVideoCached();
        }, listener::onError);
    }

    public void showRewardVideo(Activity activity) {
        view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, "reward video", listener::onVideoClicked, () -> {
            removeView();
            listener.onVideoPlayCompleted();
            listener.onVideoRewardVerify(true, new UBiXRewardInfo());
            listener.onAdClosed();
        });
        cover(activity, view);
        MAIN.post(() -> {
            listener.onAdExposed();
            listener.onVideoPlayStarted();
        });
    }
}
