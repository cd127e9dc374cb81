// Stand-in for the JuTui (JUT) SDK's JuTuiNativeExpressAdLoadListener: the feed load callbacks the project implements.
package com.jutui.ads.core.nativeex;

import com.jutui.ads.core.modle.AdError;

import java.util.List;

public interface JuTuiNativeExpressAdLoadListener {
    void onAdLoadSuccess(List<NativeExpressAd> ads);

    void onAdLoadFail(AdError error);
}
