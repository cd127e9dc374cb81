// Stand-in for the Huanxiao (HX) SDK's HXNativeAdListener: the feed load callbacks the project implements.
package com.huanxiao.sdk.api.natives;

import com.huanxiao.sdk.api.AdError;

import java.util.List;

public interface HXNativeAdListener {
    void onAdLoadSuccess(List<HXNativeAdResponse> ads);

    void onAdLoadError(AdError error);
}
