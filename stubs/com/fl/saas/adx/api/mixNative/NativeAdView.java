// Stand-in for the FunLink SDK's mixed-native NativeAdView: the container a native ad renders into.
package com.fl.saas.adx.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
