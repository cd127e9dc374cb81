// Stand-in for the UBiX (TianXuan) SDK's UBiXNativeExpressManager: loads one feed ad by the shared rule.
package com.ubix.ssp.open.nativee.express;

import android.app.Activity;

import com.ubix.ssp.open.UBiXAd;

import java.util.Collections;

public class UBiXNativeExpressManager extends UBiXAd {
    private Activity activity;
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Activity activity, String codeId, com.ubix.ssp.open.AdSize size,
                                    UBiXNativeExpressAdListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        request(() -> listener.onAdLoadSucceed(Collections.singletonList(new NativeExpressAd(activity, codeId, price))),
                listener::onAdLoadFailed);
    }
}
