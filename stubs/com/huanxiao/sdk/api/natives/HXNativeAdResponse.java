// Stand-in for the Huanxiao (HX) SDK's HXNativeAdResponse: one filled express feed ad; its placeholder reports
// exposure when attached.
package com.huanxiao.sdk.api.natives;

import android.view.View;

public interface HXNativeAdResponse {
    int getEcpm();

    View getExpressAdView();

    HXNativeAdInteractionListener getInteractionListener();

    void setInteractionListener(HXNativeAdInteractionListener listener);
}
