// Stand-in for the Meishu (MeiShu) SDK's FeedExpressAdInteractionListener: the express feed callbacks the project implements.
package com.meishu.sdk.core.ad.recycler;

public interface FeedExpressAdInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onRenderSuccess();

    void onRenderError(int code, String message);
}
