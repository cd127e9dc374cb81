/*
 * Holds the fields of one ad request as plain getters and setters with no checks.
 * AdLogger.makeBIDToken reads app id, slot id, type, count and time in that order, so these five
 * must be set before the token is built and stored with setToken.
 */
package com.jalnotra.collector.bean;

/**
 * An ad request as it is sent to the server.
 */
public class ApplyBean {
    private String appId;
    private String posId;
    private int bundleId;
    private int adType;
    private int adCount;
    /**
     * The token is not part of its own hash, so setting it before or after makeBIDToken does not
     * change the result.
     */
    private String token;
    private String sdkVersion;
    private String userAgent;
    private String packageName;
    private int battery;
    /**
     * The time goes into the token as decimal digits, so the same request at another time gets a
     * different token.
     */
    private long time;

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

    public int getBundleId() {
        return bundleId;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
