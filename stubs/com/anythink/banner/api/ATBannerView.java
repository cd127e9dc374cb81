// Stand-in for the TopOn (AnyThink) SDK's ATBannerView: fills by the shared rule in standin.AdNetworkRule with a
// placeholder child that reports its show when it is attached to a window.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import standin.AdNetworkRule;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo info;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(placementId);
            if (ecpm < 0) {
                listener.onBannerFailed(AdError.noFill(placementId));
                return;
            }
            info = new ATAdInfo(placementId, ecpm);
            View view = AdNetworkRule.placeholder(getContext(), ATSDK.NETWORK, ATSDK.COLOR, "banner",
                    () -> listener.onBannerClicked(info), () -> {
                        removeAllViews();
                        listener.onBannerClose(info);
                    });
            view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onBannerShow(info);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            addView(view);
            listener.onBannerLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(info);
    }

    public void destroy() {
        removeAllViews();
    }
}
