package com.jalnotra.collector.bean;

import java.io.Serializable;

/**
 * One aggregation source of an ad: the network that serves it (aggsrc; empty for the SDK's own
 * ad), its ids there, and the impression, click and failure URLs to report.
 */
public class AdTrackingBean implements Serializable {
    private String aggsrc;
    private String appId;
    private String posId;
    private String impUrls;
    private String cliUrls;
    private String failUrls;

    public String getAggsrc() {
        return aggsrc;
    }

    public void setAggsrc(String aggsrc) {
        this.aggsrc = aggsrc;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getImpUrls() {
        return impUrls;
    }

    public void setImpUrls(String impUrls) {
        this.impUrls = impUrls;
    }

    public String getCliUrls() {
        return cliUrls;
    }

    public void setCliUrls(String cliUrls) {
        this.cliUrls = cliUrls;
    }

    public String getFailUrls() {
        return failUrls;
    }

    public void setFailUrls(String failUrls) {
        this.failUrls = failUrls;
    }
}
