// Stand-in for the Huanxiao (HX) SDK's HXInterstitialAd: loads an interstitial by the shared rule and shows it over an activity.
package com.huanxiao.sdk.api.interstitial;

import android.app.Activity;
import android.content.Context;

import com.huanxiao.sdk.api.HXAd;

public class HXInterstitialAd extends HXAd {
    private final HXInterstitialAdListener listener;
    private HXInterstitialAdInteractionListener interactionListener;

    public HXInterstitialAd(Context context, HXInterstitialAdRequest request, HXInterstitialAdListener listener) {
        super(context, request.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public HXInterstitialAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(HXInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        makeView(activity, "interstitial", () -> interactionListener.onAdClick(), () -> interactionListener.onAdClose());
        cover(activity);
        MAIN.post(() -> interactionListener.onAdShow());
    }
}
