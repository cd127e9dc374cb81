// Stand-in for the ZC SDK's SAAdInterstitial: a full-screen placeholder in the given Activity.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

public class SAAdInterstitial extends SAAdBase<SAAdInterstitial.SAInterstitialListener> {
    public interface SAInterstitialListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    SAAdInterstitial(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    void filled() {
        listener.onAdSucceed();
    }

    @Override
    void failed(StarsAdError error) {
        listener.onAdFailed(error);
    }

    public void show(Activity activity) {
        showFullScreen(activity, "interstitial", listener::onAdClicked, listener::onAdClose, listener::onAdExposure);
    }
}
