// Stand-in for the Magic SDK's MagicInterstitialAd: loads an interstitial by the shared rule and shows it over an activity.
package com.teltalor.magic.mgc.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.teltalor.magic.mgc.ad.MagicAd;

import java.util.Map;

public class MagicInterstitialAd extends MagicAd {
    private MagicInterstitialAdListener listener;

    public MagicInterstitialAd(Context context, String posId, int width, int height, Map<String, String> extras) {
        super(context, posId);
    }

    public void loadAd(MagicInterstitialAdListener listener) {
        this.listener = listener;
        request(() -> listener.onMgcInterstitialAdLoaded(this), error -> listener.onMgcInterstitialAdError(this, error));
    }

    public void show(Activity activity) {
        makeView(activity, "interstitial", () -> listener.onMgcInterstitialAdClick(this), () -> listener.onMgcInterstitialAdClose(this));
        cover(activity);
        MAIN.post(() -> {
            listener.onMgcInterstitialAdShow(this);
            listener.onMgcInterstitialAdDidExposure(this);
        });
    }
}
