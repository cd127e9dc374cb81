// Stand-in for the JM (JD) SDK's JADInterstitial: fills by the shared rule in standin.AdNetworkRule and shows a
// full-screen placeholder in the given Activity.
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.JADYunSdk;
import com.jd.ad.sdk.dl.model.JADSlot;

import standin.AdNetworkRule;

public class JADInterstitial {
    private final Context context;
    private final String slotId;
    private JADInterstitialListener listener;
    private View view;

    public JADInterstitial(Context context, JADSlot slot) {
        this.context = context;
        this.slotId = slot.getSlotID();
    }

    public void loadAd(JADInterstitialListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdNetworkRule.fills(slotId)) {
                listener.onLoadFailure(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(slotId));
                return;
            }
            listener.onLoadSuccess();
            view = AdNetworkRule.placeholder(context, JADYunSdk.NETWORK, JADYunSdk.COLOR, "interstitial",
                    listener::onClick, () -> {
                        ((ViewGroup) view.getParent()).removeView(view);
                        listener.onClose();
                    });
            listener.onRenderSuccess(view);
        });
    }

    public void showAd(Activity activity) {
        if (view == null || view.getParent() != null) return;
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(listener::onExposure);
    }
}
