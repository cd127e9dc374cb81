// Stand-in for the ZC SDK's SAAdRewardVideo: a full-screen placeholder that rewards when it is closed.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;

import com.teltalor.zhongcheng.core.bean.StarsAdError;
import com.teltalor.zhongcheng.sa.bean.SARewardServerCallBackInf;

public class SAAdRewardVideo extends SAAdBase<SAAdRewardVideo.SARewardVideoListener> {
    public interface SARewardVideoListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onVideoCached();

        void onAdExposure();

        void onAdClicked();

        void onVideoSkip();

        void onVideoComplete();

        void onAdReward();

        void onRewardServerInf(SARewardServerCallBackInf info);

        void onAdClose();
    }

    SAAdRewardVideo(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    void filled() {
        listener.onAdSucceed();
        listener.onVideoCached();
    }

    @Override
    void failed(StarsAdError error) {
        listener.onAdFailed(error);
    }

    public void show(Activity activity) {
        if (activity == null) return;
        showFullScreen(activity, "reward video", listener::onAdClicked, () -> {
            listener.onVideoComplete();
            listener.onAdReward();
            listener.onAdClose();
        }, listener::onAdExposure);
    }
}
