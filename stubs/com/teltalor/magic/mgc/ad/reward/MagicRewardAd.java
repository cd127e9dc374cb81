// Stand-in for the Magic SDK's MagicRewardAd: loads a reward video by the shared rule and shows it over an activity;
// closing it after showing ends the video and finishes it (the reward). Its constructor and load follow the SDK's
// interstitial (the app's reward loader is missing).
package com.teltalor.magic.mgc.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.teltalor.magic.mgc.ad.MagicAd;

import java.util.Map;

public class MagicRewardAd extends MagicAd {
    private MagicRewardAdListener listener;

    public MagicRewardAd(Context context, String posId, int width, int height, Map<String, String> extras) {
        super(context, posId);
    }

    public void loadAd(MagicRewardAdListener listener) {
        this.listener = listener;
        request(() -> listener.onMgcRewardAdLoaded(this), error -> listener.onMgcRewardAdError(this, error));
    }

    public void show(Activity activity) {
        makeView(activity, "reward video", () -> listener.onMgcRewardAdClick(this), () -> {
            listener.onMgcRewardAdVideoEnd(this);
            listener.onMgcRewardAdDidFinish(this);
        });
        cover(activity);
        MAIN.post(() -> {
            listener.onMgcRewardAdShow(this);
            listener.onMgcRewardAdDidExposure(this);
            listener.onMgcRewardAdVideoStart(this);
        });
    }
}
