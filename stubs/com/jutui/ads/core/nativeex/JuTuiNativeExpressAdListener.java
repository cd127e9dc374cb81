// Stand-in for the JuTui (JUT) SDK's feed-ad render listener, given to NativeExpressAd.render. No class of the app
// implements it yet; its callbacks follow the SDK's other listeners.
package com.jutui.ads.core.nativeex;

import android.view.View;

import com.jutui.ads.core.modle.AdError;

public interface JuTuiNativeExpressAdListener {
    void onRenderSuccess(View view);

    void onRenderFail(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();
}
