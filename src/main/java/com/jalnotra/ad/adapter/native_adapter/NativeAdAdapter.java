package com.jalnotra.ad.adapter.native_adapter;

import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;

/**
 * An adapter of native ads that reports their impressions itself.
 */
public abstract class NativeAdAdapter extends AdAdapter {
    public abstract void reportImpression(View adContainerView, Object ad);
}
