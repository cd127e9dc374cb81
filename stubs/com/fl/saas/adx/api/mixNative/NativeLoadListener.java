// Stand-in for the FunLink SDK's mixed-native NativeLoadListener.
package com.fl.saas.adx.api.mixNative;

import com.fl.saas.adx.base.exception.FLError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdFailed(FLError error);
}
