/*
 * Wraps a single NativeAdImpl behind the NativeManager interface. loadNativeAd checks the ids and
 * creates that object, and every other method passes its call on only if the object exists, so
 * anything called before a successful load is just logged. Callers therefore load first, then set
 * the listener and settings, and call requestAd last.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.NativeAdCallBack;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.NativeManager;
import com.jalnotra.open.interfaces.AdViewNativeListener;
import com.jalnotra.utils.AdLogger;

import java.util.ArrayList;

/**
 * func:原生广告
 */
public class NativeAdManager implements NativeManager {
    public NativeAdImpl nativeAdImpl;
    /**
     * -9 marks a dimension as unset, and adWidth and adHeight are public so a caller can assign
     * them before requestAd.
     */
    public int adWidth = -9;
    public int adHeight = -9;

    @Override
    public void destroy() {
        AdLogger.logInfo("destroy");
        if (nativeAdImpl != null) {
            nativeAdImpl.destroyNativeAd();
        }
    }

    @Override
    public void loadNativeAd(Context context, String appId, String posId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdLogger.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }

        AdLogger.logInfo("loadSpreadAd appId: " + appId + "posId" + posId);

        // Each successful load builds a new instance, so the listener and settings applied to the
        // old one must be set again.
        nativeAdImpl = new NativeAdImpl(context,appId,posId);

    }

    @Override
    public void requestAd(int adCount) {
        AdLogger.logInfo("requestAd" + adCount);
        if (nativeAdImpl != null) {
            // Both values must differ from -9. For example, adWidth 300 with adHeight still -9
            // skips this call.
            if (adWidth != -9 && adHeight != -9) {
                nativeAdImpl.setNativeSize(adWidth, adHeight);
            }

            nativeAdImpl.requestAd(adCount);
        }
    }

    @Override
    public void setAdAct(int AdAct) {
        AdLogger.logInfo("setAdAct" + AdAct);
        if (nativeAdImpl != null) {
            nativeAdImpl.setAdAct(AdAct);
        }
    }

    @Override
    public void setAdSize(int width, int height) {
        AdLogger.logInfo("setBrowserType width: " + width + "height" + height);
        if (nativeAdImpl != null) {
            nativeAdImpl.setNativeSize(width, height);
        }
    }

    @Override
    public void setBrowserType(int browsertype) {
        AdLogger.logInfo("setBrowserType mode: " + browsertype);
        if(nativeAdImpl != null){
            nativeAdImpl.setBrowserType(browsertype);
        }
    }

    @Override
    public void setNativeListener(final AdViewNativeListener adListener) {
        // A listener passed before a successful load is dropped, not kept for later.
        if (nativeAdImpl != null) {
            nativeAdImpl.setNativeAdCallBack(new NativeAdCallBack() {

                @Override
                public void onNativeAdReceived(ArrayList<NativeAd> nativeAds) {
                    AdLogger.logInfo("onNativeAdReceived");

                    if (adListener != null)
                        adListener.onNativeAdReceived(nativeAds);

                }

                @Override
                public void onNativeAdReceiveFailed(String error) {
                    AdLogger.logInfo("onNativeAdReceiveFailed error msg:" + error);

                    if (adListener != null) {
                        adListener.onNativeAdReceiveFailed(error);
                    }
                }

            });
        }
    }

}
