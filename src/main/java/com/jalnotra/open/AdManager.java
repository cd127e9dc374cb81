/*
 * Static factories that return a new, separate manager on every call, one per ad format (splash,
 * native, interstitial, video, banner). Callers see each manager only through its public
 * interface.
 */
package com.jalnotra.open;

import com.jalnotra.ad.BannerAdManager;
import com.jalnotra.ad.InstlManagerImpl;
import com.jalnotra.ad.NativeAdManager;
import com.jalnotra.ad.SpreadAdManager;
import com.jalnotra.ad.VideoManagerImpl;

/**
 * Hands the app one manager per ad format.
 */
public class AdManager {
    public static SpreadManager createSpreadAd() {
        return new SpreadAdManager();
    }

    public static NativeManager createNativeAd() {
        return new NativeAdManager();
    }

    public static InstlManager createInstlAd() {
        return new InstlManagerImpl();
    }

    public static VideoManager createVideoAd() {
        return new VideoManagerImpl();
    }

    public static BannerManager createBannerAd() {
        return new BannerAdManager();
    }
}
