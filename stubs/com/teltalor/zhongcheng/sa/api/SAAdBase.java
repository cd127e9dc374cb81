// Stand-in support for the ZC SDK's ad objects (not a class of the SDK): loads by the shared rule in
// standin.AdNetworkRule, keeps the eCPM, logs bidding notices and draws the network's placeholder.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

import standin.AdNetworkRule;

public abstract class SAAdBase<L> implements SAAdBiddingReporter {
    /** The eCPM of the fill, read by the project as the field eCPM. */
    public int eCPM;
    protected final Activity activity;
    protected final String posId;
    protected L listener;
    protected View view;

    SAAdBase(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            int ecpm = AdNetworkRule.ecpm(posId);
            if (ecpm < 0) {
                failed(new StarsAdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(posId)));
                return;
            }
            eCPM = ecpm;
            filled();
        });
    }

    abstract void filled();

    abstract void failed(StarsAdError error);

    public int getECPM() {
        return eCPM;
    }

    @Override
    public void doBiding(boolean win, int price) {
        AdNetworkRule.notice(SAAdManager.NETWORK, posId, win, eCPM);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    View placeholder(Context context, String format, Runnable onClick, Runnable onClose) {
        view = AdNetworkRule.placeholder(context, SAAdManager.NETWORK, SAAdManager.COLOR, format, onClick, () -> {
            destroy();
            onClose.run();
        });
        return view;
    }

    void showFullScreen(Activity activity, String format, Runnable onClick, Runnable onClose, Runnable onShow) {
        activity.addContentView(placeholder(activity, format, onClick, onClose), new ViewGroup.LayoutParams(-1, -1));
        new Handler(Looper.getMainLooper()).post(onShow);
    }
}
