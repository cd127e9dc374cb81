// Stand-in for the JM (JD) SDK's JADSplash: fills by the shared rule in standin.AdNetworkRule and renders a
// placeholder that reports its exposure when it is attached to a window.
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.JADYunSdk;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import standin.AdNetworkRule;

public class JADSplash {
    private final Context context;
    private final String slotId;
    private int price = -1;
    private View view;

    public JADSplash(Context context, JADSlot slot) {
        this.context = context;
        this.slotId = slot.getSlotID();
    }

    public void loadAd(JADSplashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            price = AdNetworkRule.ecpm(slotId);
            if (price < 0) {
                listener.onLoadFailure(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(slotId));
                return;
            }
            listener.onLoadSuccess();
            view = AdNetworkRule.placeholder(context, JADYunSdk.NETWORK, JADYunSdk.COLOR, "splash",
                    listener::onClick, listener::onClose);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(view);
        });
    }

    /** The stand-in loads in loadAd; there is nothing more to preload. */
    public void preloadAd() {
    }

    public JADExtra getJADExtra() {
        return new JADExtra(Math.max(price, 0));
    }

    public void removeSplashView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void destroy() {
        removeSplashView();
    }
}
