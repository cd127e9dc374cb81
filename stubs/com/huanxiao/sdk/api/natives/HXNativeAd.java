// Stand-in for the Huanxiao (HX) SDK's HXNativeAd: loads one express feed ad by the shared rule.
package com.huanxiao.sdk.api.natives;

import android.content.Context;
import android.view.View;

import com.huanxiao.sdk.api.HXAd;

import java.util.Collections;

public class HXNativeAd extends HXAd implements HXNativeAdResponse {
    private final HXNativeAdListener listener;
    private HXNativeAdInteractionListener interactionListener;

    public HXNativeAd(Context context, HXNativeAdRequest request, HXNativeAdListener listener) {
        super(context, request.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            makeView(context, "feed", () -> {
                if (interactionListener != null) interactionListener.onAdClick();
            }, () -> {
                if (interactionListener != null) interactionListener.onAdClose();
            });
            whenAttached(() -> {
                if (interactionListener != null) interactionListener.onAdShow();
            });
            listener.onAdLoadSuccess(Collections.singletonList(this));
        }, listener::onAdLoadError);
    }

    @Override
    public int getEcpm() {
        return getECPM();
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public HXNativeAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void setInteractionListener(HXNativeAdInteractionListener listener) {
        interactionListener = listener;
    }
}
