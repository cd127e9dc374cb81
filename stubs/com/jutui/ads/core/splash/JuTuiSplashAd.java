// Stand-in for the JuTui (JUT) SDK's JuTuiSplashAd: loads a splash by the shared rule and shows it in a container.
package com.jutui.ads.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.jutui.ads.core.JuTuiAd;
import com.jutui.ads.core.JuTuiAdSlot;

public class JuTuiSplashAd extends JuTuiAd {
    private final JuTuiSplashListener listener;

    public JuTuiSplashAd(Context context, JuTuiAdSlot slot, JuTuiSplashListener listener) {
        super(context, slot.getSlotId());
        this.listener = listener;
    }

    public void loadAd() {
        request(() -> listener.onAdLoaded(this), listener::onNoAd);
    }

    public void show(ViewGroup container) {
        container.addView(makeView(container.getContext(), "splash", listener::onAdClicked, listener::onAdDismissed));
        MAIN.post(listener::onAdPresent);
    }
}
