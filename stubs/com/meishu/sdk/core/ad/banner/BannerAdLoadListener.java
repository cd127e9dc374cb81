// Stand-in for the Meishu (MeiShu) SDK's BannerAdLoadListener: the banner load callbacks. No class of the app
// implements it yet; its callbacks follow the SDK's other load listeners.
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.utils.AdError;

public interface BannerAdLoadListener {
    void onLoadSuccess(IBannerAd ad);

    void onLoadFail(AdError error);

    void onAdFail(IBannerAd ad, AdError error, int index);

    void onRenderSuccess(IBannerAd ad);
}
