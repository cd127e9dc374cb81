/*
 * Wraps one interstitial ad object held in instlAd and forwards the public interstitial calls to
 * it. loadInstlAd creates that object, and until it exists the other methods only log, or return 0
 * for the price, so callers must load first, then set the listener, then show. setInstlListener
 * adapts the public AdViewInstlListener to the internal InstlAdListener, logging each event before
 * forwarding it. Bid results, the win price and the loss reason, pass straight through to the
 * current ad.
 */
package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.InstlAdListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.InstlManager;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.jalnotra.utils.AdLogger;

public class InstlManagerImpl implements InstlManager {

    /**
     * Null until a load with valid ids succeeds; each such load replaces it, and this class does
     * not hand an earlier listener to the new instance, so setInstlListener must be called again
     * after reloading.
     */
    public InstlAd instlAd;

    @Override
    public long getPrice() {
        if(instlAd != null){
            return instlAd.getPrice();
        }
        // Zero means no ad is loaded, for example before loadInstlAd or after it rejected empty
        // ids.
        return 0;
    }

    @Override
    public void loadInstlAd(Context context, String appId, String adId, boolean useMacros) {
        // Null or empty ids return early without touching instlAd, so any previously loaded ad
        // stays current.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
            AdLogger.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdLogger.logInfo("loadInstlAd appId: " + appId+ "posId" +adId);
        instlAd = new InstlAd(context, appId, adId, useMacros);
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        AdLogger.logInfo("notifyLossReason");
        if (instlAd != null) {
            instlAd.notifyLossReason(lossInfo.getWinPrice(), lossInfo.getLossReason(), lossInfo.getWinPlatform());
        }
    }

    @Override
    public void notifyWinPrice(long winPrice) {
        AdLogger.logInfo("notifyWinPrice " + winPrice);
        if (instlAd != null) {
            instlAd.notifyWinPrice(winPrice);
        }
    }

    @Override
    public void setInstlListener(final AdViewInstlListener adListener) {
        // Registration is silently skipped when nothing is loaded, so this must follow
        // loadInstlAd.
        if (instlAd != null) {
            instlAd.setOnAdInstlListener(new InstlAdListener() {

                @Override
                public void onAdRecieved(AdItem adItem) {
                    AdLogger.logInfo("onAdDisplayed");
                    // adListener may be null; every callback checks it, and events are then only
                    // logged.
                    if (adListener != null) {
                        adListener.onAdReceived();
                    }
                }

                @Override
                public void onAdReady(AdItem adItem) {
                    AdLogger.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdReady();
                    }
                }

                @Override
                public void onAdRecieveFailed(AdItem adItem, String error) {
                    AdLogger.logInfo("onAdRecieveFailed errorCode:" + error);
                    if (adListener != null) {
                        adListener.onAdFailedReceived(error);
                    }
                }

                @Override
                public void onAdDisplayed(AdItem adItem) {
                    AdLogger.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdClicked(AdItem adItem) {
                    AdLogger.logInfo("onAdClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdClosedAd(AdItem adItem) {
                    AdLogger.logInfo("onAdClosedAd");
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                // These two events have no counterpart on AdViewInstlListener and are only logged.
                @Override
                public void onAdSpreadPrepareClosed() {
                    AdLogger.logInfo("onAdSpreadPrepareClosed");
                }

                @Override
                public void onRenderSuccess() {
                    AdLogger.logInfo("onRenderSuccess");
                }
            });
        }
    }

    @Override
    public void showInstl(Activity activity) {
        AdLogger.logInfo("showInstl");
        // Calling this before a successful load only logs.
        if (instlAd != null) {
            instlAd.showInstl(activity);
        }
    }
}
