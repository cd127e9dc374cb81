// Stand-in for the JuTui (JUT) SDK's NativeExpressAd: one filled feed ad; rendering makes its placeholder, which
// reports exposure when attached.
package com.jutui.ads.core.nativeex;

import android.content.Context;
import android.view.View;

import com.jutui.ads.core.JuTuiAd;

public class NativeExpressAd extends JuTuiAd {
    NativeExpressAd(Context context, String slotId, long ecpm) {
        super(context, slotId);
        this.ecpm = ecpm;
    }

    public void render(JuTuiNativeExpressAdListener listener) {
        makeView(context, "feed", listener::onAdClicked, listener::onAdDismissed);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(listener::onAdPresent);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        MAIN.post(() -> listener.onRenderSuccess(view));
    }
}
