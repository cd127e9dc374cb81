// Stand-in for the YouT (Alliance SSP) SDK's SARewardVideoAdLoadListener.
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onRewardVideoAdLoad(SARewardVideoAd ad);

    void onError(int code, String message);

    void onResourceLoad();
}
