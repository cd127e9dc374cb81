// Stand-in for the YouT (Alliance SSP) SDK's SAExpressFeedAdLoadListener.
package com.alliance.ssp.ad.api.expressfeed;

import java.util.List;

public interface SAExpressFeedAdLoadListener {
    void onExpressFeedAdLoad(List<SAExpressFeedAd> ads);

    void onError(int code, String message);

    void onResourceLoad();
}
