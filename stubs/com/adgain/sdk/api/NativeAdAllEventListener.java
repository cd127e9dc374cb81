// Stand-in for the AdGain SDK's NativeAdAllEventListener.
package com.adgain.sdk.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClose(View view);

    void onAdRenderFail(AdError error);
}
