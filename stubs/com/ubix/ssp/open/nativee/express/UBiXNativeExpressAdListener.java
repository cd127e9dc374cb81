// Stand-in for the UBiX (TianXuan) SDK's UBiXNativeExpressAdListener: the feed load callbacks the project implements.
package com.ubix.ssp.open.nativee.express;

import com.ubix.ssp.open.AdError;

import java.util.List;

public interface UBiXNativeExpressAdListener {
    void onAdLoadSucceed(List<NativeExpressAd> ads);

    void onAdLoadFailed(AdError error);
}
