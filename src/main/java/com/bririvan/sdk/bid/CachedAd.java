/*
 * Pairs a loaded template or native ad with its channel and bid info. Each constructor sets one ad
 * field and leaves the other null.
 */
package com.bririvan.sdk.bid;

import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * A loaded ad with the channel that served it, kept in a loader's pool or bid with.
 */
public class CachedAd {
    private final AdSource channel;
    private final DMTemplateAd ad;
    private final DMNativeAd nativeAd;
    private final AdBidInfo bidInfo;

    public CachedAd(AdSource channel, DMTemplateAd ad, AdBidInfo bidInfo) {
        this.channel = channel;
        this.ad = ad;
        this.nativeAd = null;
        this.bidInfo = bidInfo;
    }

    public CachedAd(AdSource channel, DMNativeAd nativeAd, AdBidInfo bidInfo) {
        this.channel = channel;
        this.ad = null;
        this.nativeAd = nativeAd;
        this.bidInfo = bidInfo;
    }

    /**
     * Needs an ad of either kind, bid info, and an unexpired bid; selectBest and handleCachedAds
     * skip entries that fail this.
     */
    public boolean isValid() {
        return (ad != null || nativeAd != null) && bidInfo != null && !bidInfo.isExpired();
    }

    public String getCodeId() {
        return bidInfo.getCodeId();
    }

    public DMTemplateAd getAd() {
        return ad;
    }

    public DMNativeAd getNativeAd() {
        return nativeAd;
    }

    public String getChannelName() {
        return channel.getChannelName();
    }

    /**
     * The price is read from the ad, not from bidInfo.getPrice; ServerAdSource builds its bid info
     * from ad.getBidPrice(), so for that source the two agree.
     */
    public long getBidPrice() {
        return ad != null ? ad.getBidPrice() : nativeAd.getBidPrice();
    }

    @Override
    public String toString() {
        // For example DM:code1:120; the pool and winner log lines print this form.
        return getChannelName() + ":" + getCodeId() + ":" + getBidPrice();
    }
}
