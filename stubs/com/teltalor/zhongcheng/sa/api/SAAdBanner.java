// Stand-in for the ZC SDK's SAAdBanner: a banner placeholder that the project adds itself and then shows.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

public class SAAdBanner extends SAAdBase<SAAdBanner.SABannerListener> {
    public interface SABannerListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    SAAdBanner(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    void filled() {
        placeholder(activity, "banner", listener::onAdClicked, listener::onAdClose);
        listener.onAdSucceed();
    }

    @Override
    void failed(StarsAdError error) {
        listener.onAdFailed(error);
    }

    public View getBannerAdView() {
        return view;
    }

    public void show() {
        if (view != null) new Handler(Looper.getMainLooper()).post(listener::onAdExposure);
    }
}
