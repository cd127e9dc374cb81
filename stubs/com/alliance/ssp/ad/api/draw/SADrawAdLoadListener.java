// Stand-in for the YouT (Alliance SSP) SDK's SADrawAdLoadListener.
package com.alliance.ssp.ad.api.draw;

public interface SADrawAdLoadListener {
    void onDrawAdLoad(SADrawAd drawAd);

    void onError(int code, String message);

    void onResourceLoad();
}
