/*
 * Interstitial ad unit that requests one ad when constructed and passes each lifecycle event, with
 * the unit's item, to the listener if one is set.
 */
package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;

import com.jalnotra.interfaces.InstlAdListener;

/**
 * An interstitial ad: loads on creation and is shown by its adapter over the activity.
 */
public class InstlAd extends AdUnit {
    private InstlAdListener listener;

    public InstlAd(Context context, String appId, String posId, boolean useMacros) {
        super(context, appId, posId, AdItem.AD_TYPE_INSTL);
        request(1);
    }

    public void setOnAdInstlListener(InstlAdListener listener) {
        this.listener = listener;
    }

    public boolean showInstl(Activity activity) {
        // Returns false until an adapter exists; after that the adapter decides, and the base
        // adapter's showInstl returns false.
        return adapter != null && adapter.showInstl(activity);
    }

    @Override
    void received() {
        if (listener != null) listener.onAdRecieved(item());
    }

    @Override
    void ready() {
        if (listener != null) listener.onAdReady(item());
    }

    @Override
    void displayed() {
        if (listener != null) listener.onAdDisplayed(item());
    }

    @Override
    void clicked() {
        if (listener != null) listener.onAdClicked(item());
    }

    @Override
    void closed() {
        if (listener != null) listener.onAdClosedAd(item());
    }

    @Override
    void failed(String error) {
        if (listener != null) listener.onAdRecieveFailed(item(), error);
    }
}
