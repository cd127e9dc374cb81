/*
 * Wraps one SpreadAdImpl behind the SpreadManager interface for splash ads. loadSpreadAd checks
 * the ids and creates that instance, and the other methods pass their calls on to it. The
 * listener, notify-type, colour, lifecycle and destroy calls check for null and do nothing before
 * a load. showAd, notifyWinPrice and notifyLossReason have no such check and need a successful
 * load first. Events come back through a SpreadAdCallBack that logs each one and maps it onto the
 * caller's AdViewSpreadListener.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalnotra.interfaces.SpreadAdCallBack;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdSize;
import com.jalnotra.open.SpreadManager;
import com.jalnotra.open.interfaces.AdViewSpreadListener;
import com.jalnotra.utils.AdLogger;

/**
 * func:开屏广告
 */
public class SpreadAdManager implements SpreadManager {
    /**
     * Null until loadSpreadAd succeeds, and replaced by each later successful load.
     */
    public SpreadAdImpl spreadAdImpl;

    @Override
    public void setSpreadListener(final AdViewSpreadListener adListener) {

        // Because each load creates a new SpreadAdImpl, this must be called after loadSpreadAd. A
        // listener passed earlier is discarded.
        if (spreadAdImpl != null) {
            spreadAdImpl.setOnAdSpreadListener(new SpreadAdCallBack() {
                @Override
                public void onAdSpreadPrepareClosed() {
                    AdLogger.logInfo("onAdSpreadPrepareClosed");
                    if (adListener != null) {
                        adListener.onAdSpreadPrepareClosed();
                    }
                }

                @Override
                public void onAdRecieved(AdItem ad) {
                    AdLogger.logInfo("onAdRecieved");
                    if (adListener != null) {
                        adListener.onAdReceived();
                    }
                }

                // The ad closing is only logged here. The caller hears about closing through
                // onAdSpreadPrepareClosed.
                @Override
                public void onAdClosedAd(AdItem ad) {
                    AdLogger.logInfo("onAdClosedAd");
                }

                @Override
                public void onAdReady(AdItem ad) {
                    // onAdReady and onRenderSuccess both reach the caller as onRenderSuccess, so
                    // the caller cannot tell which of the two fired.
                    AdLogger.logInfo("onAdReady");
                    if (adListener != null) {
                        adListener.onRenderSuccess();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    AdLogger.logInfo("onRenderSuccess");
                    if (adListener != null) {
                        adListener.onRenderSuccess();
                    }
                }

                @Override
                public void onAdDisplayed(AdItem ad) {
                    AdLogger.logInfo("onAdDisplayed");
                    if (adListener != null) {
                        adListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdRecieveFailed(AdItem ad, String message) {
                    AdLogger.logInfo("onAdRecieveFailed errorCode" + message);
                    if (adListener != null) {
                        // The message text is passed to the caller unchanged, and the AdItem is
                        // dropped.
                        adListener.onAdFailedReceived(message);
                    }
                }


                @Override
                public void onAdClicked(AdItem ad) {
                    AdLogger.logInfo("onAdClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
            });
        }
    }

    @Override
    public void loadSpreadAd(Context context, String appId, String posId) {
        // Delegates with a null AdSize, which the four-argument overload hands to the SpreadAdImpl
        // constructor as it is.
        this.loadSpreadAd(context, appId, posId, null);
    }

    @Override
    public void loadSpreadAd(Context context, String appId, String posId, AdSize adSize) {
        // Empty or null ids return before spreadAdImpl is touched, so any earlier instance and its
        // listener stay in place.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdLogger.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }

        AdLogger.logInfo("loadSpreadAd appId: " + appId + "posId" + posId);

        spreadAdImpl = new SpreadAdImpl(context,appId,posId,adSize);

    }

    @Override
    public void setSpreadNotifyType(int spreadNotifyType) {
        AdLogger.logInfo("setSpreadNotifyType type:" + spreadNotifyType);
        if(spreadAdImpl != null){
            spreadAdImpl.setSpreadNotifyType(spreadNotifyType);
        }
    }

    @Override
    public void showAd(ViewGroup splashAdLayout) {
        AdLogger.logInfo("showAd");
        // Requires a prior successful loadSpreadAd, since spreadAdImpl is used without a null
        // check.
        spreadAdImpl.showAd(splashAdLayout);
    }


    @Override
    public long getPrice() {
        if (spreadAdImpl != null) {
            return spreadAdImpl.getPrice();
        }
        // Returns 0 when no ad has been loaded.
        return 0L;
    }

    @Override
    public void destroy() {
        AdLogger.logInfo("destroy");
        if (spreadAdImpl != null) {
            spreadAdImpl.destroy();
        }
    }

    @Override
    public void onPause() {
        AdLogger.logInfo("onPause");
        if (spreadAdImpl != null) {
            spreadAdImpl.onPause();
        }
    }
    @Override
    public void onResume() {
        AdLogger.logInfo("onResume");
        if (spreadAdImpl != null) {
            spreadAdImpl.onResume();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        AdLogger.logInfo("setBackgroundColor color:" + color);
        if(spreadAdImpl != null){
            spreadAdImpl.setBackgroundColor(color);
        }
    }
    /**
     * 通知广告平台竞价胜出
     * @param price 竞胜价格
     */
    @Override
    public void notifyWinPrice(long price) {
        AdLogger.logInfo("notifyWinPrice price:" + price);
        // Like showAd, this needs spreadAdImpl to exist.
        spreadAdImpl.notifyWinPrice(price);
    }

    /**
     * 通知广告平台竞价失败
     * @param adLossInfo 竞败信息
     */
    @Override
    public void notifyLossReason(AdLossInfo adLossInfo) {
        AdLogger.logInfo("notifyLossReason");
        // Unpacks adLossInfo into the winning price, loss reason and winning platform, in that
        // argument order.
        spreadAdImpl.notifyLossReason(adLossInfo.getWinPrice(),adLossInfo.getLossReason(),adLossInfo.getWinPlatform());
    }
}
