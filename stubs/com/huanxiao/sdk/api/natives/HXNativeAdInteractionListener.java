// Stand-in for the Huanxiao (HX) SDK's feed-ad interaction listener. No class of the app implements it yet; its
// callbacks follow the SDK's splash and interstitial interaction listeners.
package com.huanxiao.sdk.api.natives;

import com.huanxiao.sdk.api.AdError;

public interface HXNativeAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdShowError(AdError error);
}
