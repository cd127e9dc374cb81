/*
 * Carries one served ad as serializable fields: its eCPM price, what it shows (title, subtitle,
 * image, icon, link), and the auction outcome (loss price, loss reason, winning platform) with its
 * win and loss URLs. Every member is a plain getter or setter with no checks, so null values pass
 * through unchanged.
 */
package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * One ad as the server served it: its price, what it shows and where it links, and the outcome
 * of the auction it took part in.
 */
public class AdItemBean implements Serializable {
    /**
     * Prices are longs, matching the long win prices the public manager interfaces take, while
     * AdLossInfo holds its winning price as an int.
     */
    private long ecpm;
    /**
     * lossPrice stays 0, and lossReason and winPlatform stay null, until the auction outcome is
     * set.
     */
    private long lossPrice;
    private String lossReason;
    private String winPlatform;
    private String adId;
    private String title;
    private String subTitle;
    private String imageUrl;
    private String iconUrl;
    private String link;
    /**
     * If either URL is handed to ReportSender.reportOtherUrls, a null or empty value is skipped
     * there rather than failing.
     */
    private String winUrl;
    private String lossUrl;

    public long getEcpm() {
        return ecpm;
    }

    public void setEcpm(long ecpm) {
        this.ecpm = ecpm;
    }

    public long getLossPrice() {
        return lossPrice;
    }

    public void setLossPrice(long lossPrice) {
        this.lossPrice = lossPrice;
    }

    public String getLossReason() {
        return lossReason;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }

    public String getWinPlatform() {
        return winPlatform;
    }

    public void setWinPlatform(String winPlatform) {
        this.winPlatform = winPlatform;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getWinUrl() {
        return winUrl;
    }

    public void setWinUrl(String winUrl) {
        this.winUrl = winUrl;
    }

    public String getLossUrl() {
        return lossUrl;
    }

    public void setLossUrl(String lossUrl) {
        this.lossUrl = lossUrl;
    }
}
