// Stand-in for the AdGain SDK's NativeAdLoadListener.
package com.adgain.sdk.api;

import java.util.List;

public interface NativeAdLoadListener {
    void onAdLoad(List<NativeAdData> ads);

    void onAdError(AdError error);
}
