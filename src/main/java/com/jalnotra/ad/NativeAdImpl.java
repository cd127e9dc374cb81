/*
 * Native ad unit that, unlike the interstitial, splash and banner units, sends no request until
 * requestAd is called with a count. Each returned bid is wrapped in a NativeAdData2 that carries
 * its own AdViewAdapter, and the whole batch goes to the callback. Of the lifecycle hooks, only
 * failure is passed on.
 */
package com.jalnotra.ad;

import android.content.Context;

import com.jalnotra.ad.adapter.AdViewAdapter;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.NativeAdData2;
import com.jalnotra.interfaces.NativeAdCallBack;
import com.jalnotra.open.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads: each request asks the server for a number of ads and hands them to the app as
 * NativeAd objects that render themselves.
 */
public class NativeAdImpl extends AdUnit {
    private NativeAdCallBack callBack;
    private int width;
    private int height;
    private int adAct;
    private int browserType;

    public NativeAdImpl(Context context, String appId, String posId) {
        super(context, appId, posId, AdItem.AD_TYPE_NATIVE);
    }

    public void setNativeAdCallBack(NativeAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNativeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAdAct(int adAct) {
        this.adAct = adAct;
    }

    public void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    public void requestAd(int count) {
        request(count);
    }

    public void destroyNativeAd() {
        destroy();
    }

    @Override
    void onAds(List<AdBidInfo> ads) {
        ArrayList<NativeAd> list = new ArrayList<>();
        for (AdBidInfo bid : ads) {
            // A fresh adapter per bid lets each ad render and report on its own, and its events
            // come back to this unit.
            AdViewAdapter ownAdapter = new AdViewAdapter();
            ownAdapter.listener = this;
            ownAdapter.initAdapter(context);
            // A width or height of 0 leaves the rendered view's minimum size unset.
            ownAdapter.setNativeSize(width, height);
            NativeAdData2 data = new NativeAdData2();
            // The numeric ad type is stored as text, so for example 3 becomes "3".
            data.setType(String.valueOf(bid.getAdType()));
            data.setTitle(bid.getTitle());
            data.setDescription(bid.getSubTitle());
            data.setAdImage(bid.getImageUrl());
            data.setIconUrl(bid.getIconUrl());
            data.setAgDataBean(bid.getAgDataBean());
            data.setAdapter(ownAdapter);
            data.setAd(bid);
            list.add(data);
        }
        // An empty batch still reaches the callback, as an empty list.
        if (callBack != null) callBack.onNativeAdReceived(list);
    }

    @Override
    void received() {
    }

    @Override
    void ready() {
    }

    @Override
    void displayed() {
    }

    @Override
    void clicked() {
    }

    @Override
    void closed() {
    }

    @Override
    void failed(String error) {
        if (callBack != null) callBack.onNativeAdReceiveFailed(error);
    }
}
