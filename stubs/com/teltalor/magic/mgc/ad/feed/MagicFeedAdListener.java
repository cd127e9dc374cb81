// Stand-in for the Magic SDK's MagicFeedAdListener: the feed callbacks the project implements.
package com.teltalor.magic.mgc.ad.feed;

import com.teltalor.magic.mgc.manage.MagicAdError;

import java.util.Map;

public interface MagicFeedAdListener {
    void onMgcFeedAdLoaded(MagicFeedAd ad);

    void onMgcFeedAdData(MagicFeedAd ad, Map data);

    void onMgcFeedAdError(MagicFeedAd ad, MagicAdError error);

    void onMgcFeedAdShow(MagicFeedAd ad);

    void onMgcFeedAdDidExposure(MagicFeedAd ad);

    void onMgcFeedAdClick(MagicFeedAd ad);

    void onMgcFeedAdClose(MagicFeedAd ad);

    void onMgcFeedAdHidden(MagicFeedAd ad);
}
