// Stand-in for the JuTui (JUT) SDK's JuTuiInterstitialAd: loads an interstitial by the shared rule and shows it over an activity.
package com.jutui.ads.core.interstitial;

import android.app.Activity;
import android.content.Context;

import com.jutui.ads.core.JuTuiAd;
import com.jutui.ads.core.JuTuiAdSlot;

public class JuTuiInterstitialAd extends JuTuiAd {
    private final JuTuiInterstitialListener listener;

    public JuTuiInterstitialAd(Context context, JuTuiAdSlot slot, JuTuiInterstitialListener listener) {
        super(context, slot.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdLoaded(this), listener::onNoAd);
    }

    public void show(Activity activity) {
        makeView(activity, "interstitial", listener::onAdClicked, listener::onAdDismissed);
        cover(activity);
        MAIN.post(listener::onAdPresent);
    }
}
