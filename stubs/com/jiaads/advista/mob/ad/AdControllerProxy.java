// Stand-in for the JiaTou (AdVista) SDK's ad controller: shows the network's placeholder in a container, full
// screen, or as a feed view that reports its exposure when attached to a window; a reward video rewards when it
// is closed.
package com.jiaads.advista.mob.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jiaads.advista.mob.ad.listener.AdListener;
import com.jiaads.advista.mob.ad.listener.RewardAdListener;
import com.jiaads.advista.mob.ad.listener.RewardInfo;

import standin.AdNetworkRule;

public class AdControllerProxy {
    public static final String NETWORK = "JiaTou";
    public static final int COLOR = 0xFFD81B60;
    private final Activity activity;
    private final String sposId;
    private final int ecpm;
    private final String format;
    private final AdListener listener;
    private View view;

    public AdControllerProxy(Activity activity, String sposId, int ecpm, String format, AdListener listener) {
        this.activity = activity;
        this.sposId = sposId;
        this.ecpm = ecpm;
        this.format = format;
        this.listener = listener;
    }

    public int getEcpm() {
        return ecpm;
    }

    public boolean isReady() {
        return view == null;
    }

    private View placeholder() {
        view = AdNetworkRule.placeholder(activity, NETWORK, COLOR, format, listener::onAdClicked, () -> {
            closeAd();
            if (listener instanceof RewardAdListener) ((RewardAdListener) listener).onRewardVerify(new RewardInfo(true));
            listener.onAdClosed();
        });
        return view;
    }

    public void showAd(ViewGroup container) {
        container.addView(placeholder());
        new Handler(Looper.getMainLooper()).post(listener::onAdExposure);
    }

    public void showAd() {
        if (activity == null) {
            listener.onShowError(AdNetworkRule.NO_FILL_CODE, "no activity to show in");
            return;
        }
        activity.addContentView(placeholder(), new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(listener::onAdExposure);
    }

    public View getAdView() {
        if (view == null) {
            placeholder().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void closeAd() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
