/*
 * Shows a banner by building a FrameLayout container and a BannerAd that requests one ad as soon
 * as it is constructed. The app takes the container from getBannerLayout, and the ad's view is
 * added to it when the ad is ready. The close-button setting and the listener are read only when
 * their events fire, so they take effect if set before then. Price and auction results pass to the
 * current BannerAd, and these calls do nothing, or give 0, until a load with valid ids has run.
 */
package com.jalnotra.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnotra.ad.adapter.AdViewAdapter;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.BannerManager;
import com.jalnotra.open.interfaces.AdViewBannerListener;
import com.jalnotra.utils.AdLogger;

/**
 * func:横幅广告
 */
public class BannerAdManager implements BannerManager {
    public BannerAd bannerAd;
    private FrameLayout bannerLayout;
    private boolean showCloseBtn;
    private AdViewBannerListener adListener;

    @Override
    public void loadBannerAd(Activity activity, String appId, String posId, int bannerSize) {
        // If either id is empty, nothing is built, so getBannerLayout stays null and getPrice
        // stays 0.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdLogger.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdLogger.logInfo("loadBannerAd appId: " + appId + "posId" + posId);
        // The container is made before the ad so that it exists when the ad's ready callback adds
        // its view.
        bannerLayout = new FrameLayout(activity);
        bannerAd = new BannerAd(activity, appId, posId);
    }

    @Override
    public void setShowCloseBtn(boolean show) {
        this.showCloseBtn = show;
    }

    /** The SDK shows one banner per load and does not rotate it. */
    @Override
    public void setRefreshTime(int seconds) {
        AdLogger.logInfo("setRefreshTime " + seconds);
    }

    @Override
    public void setBannerListener(AdViewBannerListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public View getBannerLayout() {
        return bannerLayout;
    }

    @Override
    public long getPrice() {
        return bannerAd == null ? 0 : bannerAd.getPrice();
    }

    @Override
    public void notifyWinPrice(long winPrice) {
        if (bannerAd != null) bannerAd.notifyWinPrice(winPrice);
    }

    @Override
    public void notifyLossReason(AdLossInfo lossInfo) {
        if (bannerAd != null) {
            bannerAd.notifyLossReason(lossInfo.getWinPrice(), lossInfo.getLossReason(), lossInfo.getWinPlatform());
        }
    }

    /** The banner's ad: its view goes into the banner layout once it is ready. */
    public class BannerAd extends AdUnit {
        BannerAd(Activity activity, String appId, String posId) {
            super(activity, appId, posId, AdItem.AD_TYPE_BANNER);
            request(1);
        }

        @Override
        void received() {
            if (adListener != null) adListener.onAdReceived();
        }

        @Override
        void ready() {
            // Only the SDK's own adapter takes the close-button flag, and it is read here, so
            // setShowCloseBtn must be called before the ad is ready.
            if (adapter instanceof AdViewAdapter) ((AdViewAdapter) adapter).setShowClose(showCloseBtn);
            View view = adapter.getAdView();
            // Adding a view that already has a parent throws, so this check leaves an attached
            // view in place if ready fires again.
            if (view != null && view.getParent() == null) bannerLayout.addView(view);
        }

        @Override
        void displayed() {
            if (adListener != null) adListener.onAdDisplayed();
        }

        @Override
        void clicked() {
            if (adListener != null) adListener.onAdClicked();
        }

        @Override
        void closed() {
            bannerLayout.removeAllViews();
            if (adListener != null) adListener.onAdClosed();
        }

        @Override
        void failed(String error) {
            if (adListener != null) adListener.onAdFailedReceived(error);
        }
    }
}
