// Stand-in for the YouT (Alliance SSP) SDK's SAAllianceAd: each load fills by the shared rule in
// standin.AdNetworkRule; the ad it made last is the one shown and the one bidding notices name.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.draw.SADrawAd;
import com.alliance.ssp.ad.api.draw.SADrawAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AdNetworkRule;

public class SAAllianceAd {
    private final Activity activity;
    private String posId;
    private int ecpm = -1;
    private SASplashAd splashAd;
    private SAInterstitialAd interstitialAd;
    private SARewardVideoAd rewardVideoAd;

    public SAAllianceAd(Activity activity) {
        this.activity = activity;
    }

    /** Runs onFill on the main thread when the code id fills, else reports no fill to onNoFill. */
    private void load(SAAllianceAdParams params, Runnable onFill, NoFill onNoFill) {
        posId = params.getPosId();
        new Handler(Looper.getMainLooper()).post(() -> {
            ecpm = AdNetworkRule.ecpm(posId);
            if (ecpm >= 0) onFill.run();
            else onNoFill.report(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(posId));
        });
    }

    private interface NoFill {
        void report(int code, String message);
    }

    public void loadSASplashAd(SAAllianceAdParams params, View waitingView, int timeout, SASplashAdLoadListener listener) {
        load(params, () -> listener.onSplashAdLoad(splashAd = new SASplashAd(posId, ecpm)), listener::onError);
    }

    public void showSplash(ViewGroup container) {
        if (splashAd != null) splashAd.show(container);
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        load(params, () -> listener.onInterstitialAdLoad(interstitialAd = new SAInterstitialAd(posId, ecpm)), listener::onError);
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) interstitialAd.show(activity);
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        load(params, () -> listener.onRewardVideoAdLoad(rewardVideoAd = new SARewardVideoAd(posId, ecpm)), listener::onError);
    }

    public void showRewardAd(Activity activity) {
        if (rewardVideoAd != null) rewardVideoAd.show(activity);
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, ViewGroup container, SAExpressFeedAdLoadListener listener) {
        load(params, () -> {
            List<SAExpressFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(params.getAdCount(), 1); i++) ads.add(new SAExpressFeedAd(activity, posId, ecpm));
            listener.onExpressFeedAdLoad(ads);
        }, listener::onError);
    }

    public void loadSADrawAd(SAAllianceAdParams params, SADrawAdLoadListener listener) {
        load(params, () -> listener.onDrawAdLoad(new SADrawAd(activity, posId, ecpm)), listener::onError);
    }

    public void notifyBiddingWin(int price, CurrencyEnum currency, AdnTypeEnum adnType, Map<String, Object> extra) {
        AdNetworkRule.notice(SAAllianceAdSdk.NETWORK, posId, true, ecpm);
    }

    public void notifyBiddingLose(int price, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason,
                                  Map<String, Object> extra) {
        AdNetworkRule.notice(SAAllianceAdSdk.NETWORK, posId, false, ecpm);
    }
}
