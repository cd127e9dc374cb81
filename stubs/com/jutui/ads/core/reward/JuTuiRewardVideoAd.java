// Stand-in for the JuTui (JUT) SDK's JuTuiRewardVideoAd: loads a reward video by the shared rule and shows it over an
// activity; closing it after showing completes the video and gives the reward.
package com.jutui.ads.core.reward;

import android.app.Activity;
import android.content.Context;

import com.jutui.ads.core.JuTuiAd;
import com.jutui.ads.core.JuTuiAdSlot;

public class JuTuiRewardVideoAd extends JuTuiAd {
    private final JuTuiRewardVideoAdListener listener;

    public JuTuiRewardVideoAd(Context context, JuTuiAdSlot slot, JuTuiRewardVideoAdListener listener) {
        super(context, slot.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> {
            listener.onAdLoaded(this);
            listener.onVideoCached();
        }, listener::onNoAd);
    }

    public void show(Activity activity) {
        makeView(activity, "reward video", listener::onAdClicked, () -> {
            listener.onVideoAdComplete();
            listener.onVideoRewarded();
            listener.onAdDismissed();
        });
        cover(activity);
        MAIN.post(listener::onAdPresent);
    }
}
