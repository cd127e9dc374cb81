/*
 * Splash ad unit that requests one ad when constructed. showAd places the adapter's view in the
 * app's container, and a close removes the view from whatever holds it. Lifecycle events go to the
 * callback with the unit's item, if a callback is set.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.interfaces.SpreadAdCallBack;
import com.jalnotra.open.AdSize;

/**
 * A splash ad: loads on creation and shows its adapter's view in the app's container.
 */
public class SpreadAdImpl extends AdUnit {
    private SpreadAdCallBack callBack;
    private int spreadNotifyType;
    private int backgroundColor;
    /**
     * Null means the splash fills its container in both directions.
     */
    private final AdSize adSize;

    public SpreadAdImpl(Context context, String appId, String posId, AdSize adSize) {
        super(context, appId, posId, AdItem.AD_TYPE_SPREAD);
        this.adSize = adSize;
        request(1);
    }

    public void setOnAdSpreadListener(SpreadAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSpreadNotifyType(int spreadNotifyType) {
        this.spreadNotifyType = spreadNotifyType;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void showAd(ViewGroup container) {
        View view = adapter == null ? null : adapter.getAdView();
        if (view == null) {
            // If showAd is called before an adapter or view exists, the failure goes through the
            // normal failed callback.
            failed("ad not ready");
            return;
        }
        // A color of 0 counts as unset, so the container keeps its own background.
        if (backgroundColor != 0) container.setBackgroundColor(backgroundColor);
        // With an AdSize, the view gets its width and height as given, for example 720 by 1280;
        // without one, it gets MATCH_PARENT for both.
        container.addView(view, new ViewGroup.LayoutParams(
                adSize == null ? ViewGroup.LayoutParams.MATCH_PARENT : adSize.getWidth(),
                adSize == null ? ViewGroup.LayoutParams.MATCH_PARENT : adSize.getHeight()));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    void received() {
        if (callBack != null) callBack.onAdRecieved(item());
    }

    @Override
    void ready() {
        if (callBack != null) callBack.onAdReady(item());
    }

    @Override
    void displayed() {
        if (callBack != null) callBack.onAdDisplayed(item());
    }

    @Override
    void clicked() {
        if (callBack != null) callBack.onAdClicked(item());
    }

    @Override
    void closed() {
        View view = adapter == null ? null : adapter.getAdView();
        // The view is detached before the callback runs, and then closed and prepare-closed are
        // reported in that order.
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (callBack != null) {
            callBack.onAdClosedAd(item());
            callBack.onAdSpreadPrepareClosed();
        }
    }

    @Override
    void failed(String error) {
        if (callBack != null) callBack.onAdRecieveFailed(item(), error);
    }
}
