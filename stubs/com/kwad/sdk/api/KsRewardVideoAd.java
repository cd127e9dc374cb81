// Stand-in for the KS SDK's KsRewardVideoAd: a reward video shown full screen over the activity; closing it after it showed
// fires play end, reward and page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends StandIn {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewardVerify();
    }

    KsRewardVideoAd(long posId, int ecpm) {
        super(posId, ecpm);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        fullScreen(activity, "reward video", () -> {
            shown = true;
            if (listener != null) listener.onVideoPlayStart();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener == null) return;
            if (shown) {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
            listener.onPageDismiss();
        });
    }
}
