/*
 * Holds one served ad with its bidding data as plain fields behind getters and setters, adding to
 * the price, content and auction fields it inherits from AdItemBean. The aggregation sources are
 * kept as one list, and getAgDataBean reads only the head of that list.
 */
package com.jalnotra.collector.bean;

import java.util.List;

/**
 * A served ad with its bidding data: the aggregation sources to try in turn, the display and
 * click-report switches (cs, ds), the clipboard text (cb) and, for a video, its source.
 */
public class AdBidInfo extends AdItemBean {
    private int adType;
    private String appId;
    private String rawData;
    private List<AdTrackingBean> agDataBeanList;
    /**
     * cs and ds start at 1, so an ad whose data never sets them keeps the value 1.
     */
    private int cs = 1;
    private int ds = 1;
    private String cb;
    private int videoValidTime;
    private String vastXml;
    private String videoBean;
    private String endHtml;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public List<AdTrackingBean> getAgDataBeanList() {
        return agDataBeanList;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getAgDataBean.
     */
    public void setAgDataBeanList(List<AdTrackingBean> agDataBeanList) {
        this.agDataBeanList = agDataBeanList;
    }

    /** The first aggregation source, or null. */
    public AdTrackingBean getAgDataBean() {
        // Returns null for a null or empty list, and otherwise index 0. With three sources this
        // gives the first, and the other two are reached only through getAgDataBeanList.
        return agDataBeanList == null || agDataBeanList.isEmpty() ? null : agDataBeanList.get(0);
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getDs() {
        return ds;
    }

    public void setDs(int ds) {
        this.ds = ds;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public int getVideoValidTime() {
        return videoValidTime;
    }

    public void setVideoValidTime(int videoValidTime) {
        this.videoValidTime = videoValidTime;
    }

    public String getVastXml() {
        return vastXml;
    }

    public void setVastXml(String vastXml) {
        this.vastXml = vastXml;
    }

    /** The video's source URL. */
    public String getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(String videoBean) {
        this.videoBean = videoBean;
    }

    public String getEndHtml() {
        return endHtml;
    }

    public void setEndHtml(String endHtml) {
        this.endHtml = endHtml;
    }
}
