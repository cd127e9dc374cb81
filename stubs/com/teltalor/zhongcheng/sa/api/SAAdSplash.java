// Stand-in for the ZC SDK's SAAdSplash: a placeholder in the given container.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

public class SAAdSplash extends SAAdBase<SAAdSplash.SASplashListener> {
    public interface SASplashListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    SAAdSplash(Activity activity, String posId) {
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

    public void show(Activity activity, ViewGroup container) {
        container.addView(placeholder(container.getContext(), "splash", listener::onAdClicked, listener::onAdClose));
        new Handler(Looper.getMainLooper()).post(listener::onAdExposure);
    }
}
