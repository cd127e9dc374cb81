// Stand-in for the Meishu (MeiShu) SDK's InterstitialAd: a filled interstitial, shown over an activity.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.loader.InteractionListener;

public class InterstitialAd extends MsAd {
    private InteractionListener interactionListener;

    InterstitialAd(String pid, int price) {
        super(pid, price);
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        makeView(activity, "interstitial", () -> interactionListener.onAdClicked(), () -> interactionListener.onAdClosed());
        cover(activity);
        MAIN.post(() -> interactionListener.onAdExposure());
    }
}
