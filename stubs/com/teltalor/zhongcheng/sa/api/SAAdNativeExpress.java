// Stand-in for the ZC SDK's SAAdNativeExpress: renders a feed placeholder into the given container; it reports
// its exposure when it is attached to a window.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

public class SAAdNativeExpress extends SAAdBase<SAAdNativeExpress.SANativeExpressListener> {
    private ViewGroup container;

    public interface SANativeExpressListener {
        void onAdSucceed();

        void onAdFailed(StarsAdError error);

        void onAdRenderSuccess();

        void onAdRenderFailed();

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }

    SAAdNativeExpress(Activity activity, String posId) {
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

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public void show() {
        if (container == null) {
            listener.onAdRenderFailed();
            return;
        }
        placeholder(container.getContext(), "feed", listener::onAdClicked, listener::onAdClose)
                .addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdExposure();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
        container.addView(view);
        listener.onAdRenderSuccess();
    }
}
