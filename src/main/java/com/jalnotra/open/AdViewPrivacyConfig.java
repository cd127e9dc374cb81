/*
 * Holds the privacy switches and optional device values (OAID, Android ID, app list, location)
 * that the ad code may consult, built through the nested Builder. Builder collects choices by
 * chained calls, and build creates a config and copies every builder field onto it through private
 * setters, so outside code can read a finished config but has no public way to change it. Location
 * pairs a longitude and a latitude, both kept as strings. Defaults allow personalized ads, OAID,
 * Wi-Fi status and Android ID, and deny location, app list, external writes and phone state.
 */
package com.jalnotra.open;

import java.util.List;

/**
 * 隐私配置设置类
 */
public class AdViewPrivacyConfig {

    //是否允许个性化广告推荐
    private boolean personalizedEnable = true;
    /**
     * These initial values only matter for a config created directly with new; one produced by
     * build takes every value from the Builder instead, whose boolean defaults are the same.
     */
    private boolean canUseOAID = true;
    private boolean canUseLocation = false;
    private boolean canUseWifiStatus = true;
    private boolean canGetAppList = false;
    private boolean canUseAndroidId = true;
    private boolean canWriteExternal = false;
    private boolean canUsePhoneState = false;
    /**
     * oaid and androidId start as empty strings here, but build overwrites them with the builder's
     * fields, which stay null unless setOAID or setAndroidId was called, so these getters can
     * return null.
     */
    private String oaid = "";
    private String androidId = "";
    /**
     * Holds the same list reference that was passed to Builder.setAppList, not a copy, so later
     * changes to that list show through getAppList; null when never set.
     */
    private List<String> appList;
    private Location location = null;


    public String getAndroidId() {
        return androidId;
    }

    public List<String> getAppList() {
        return appList;
    }

    /**
     * Returns null when no location was given to the builder; build does not tie this value to the
     * canUseLocation switch.
     */
    public Location getLocation() {
        return location;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isCanGetAppList() {
        return canGetAppList;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public boolean isCanUseOAID() {
        return canUseOAID;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public boolean isCanUseWifiStatus() {
        return canUseWifiStatus;
    }

    public boolean isCanWriteExternal() {
        return canWriteExternal;
    }

    public boolean isPersonalizedEnable() {
        return personalizedEnable;
    }


    /**
     * Each setter stores its argument and returns this builder so calls can be chained; nothing is
     * validated, and calling a setter twice keeps the last value. build may be called more than
     * once, each time producing a new config from the current values.
     */
    public static class Builder {

        //是否允许个性化广告推荐
        private boolean personalizedEnable = true;
        private boolean canUseOAID = true;
        private boolean canUseLocation = false;
        private boolean canUseWifiStatus = true;
        private boolean canGetAppList = false;
        private boolean canUseAndroidId = true;
        private boolean canWriteExternal = false;
        private boolean canUsePhoneState = false;
        private String oaid;
        private String androidId;
        private List<String> appList;
        private Location location;


        /**
         * 传入OAID
         * @param oaid
         * @return
         */
        public Builder setOAID(String oaid){
            // Stored exactly as given, including null, with no format check.
            this.oaid = oaid;
            return this;
        }


        /**
         * 用户是否允许个性化广告推荐
         * @param personalizedEnable
         * @return
         */
        public Builder personalizedEnable(boolean personalizedEnable) {
            this.personalizedEnable = personalizedEnable;
            return this;
        }

        /**
         * 是否能使用OAID
         * @param canUseIMEI OAID开关
         * @return
         */
        public Builder isCanUseOAID(boolean canUseIMEI) {
            // Only the switch is stored here; the OAID value itself comes from setOAID, and build
            // does not clear that value when this switch is false.
            this.canUseOAID = canUseIMEI;
            return this;
        }

        /**
         * 是否能采集地理信息
         * @param canUseLocation  地址开关
         * @return
         */
        public Builder isCanUseLocation(boolean canUseLocation) {
            this.canUseLocation = canUseLocation;
            return this;
        }

        /**
         * 是否能获取WIFI信息
         * @param canUseWifiStatus WIFI状态开关
         * @return
         */
        public Builder isCanUseWifiStatus(boolean canUseWifiStatus) {
            this.canUseWifiStatus = canUseWifiStatus;
            return this;
        }

        /**
         * 是否能使用Android_ID
         * @param canUseAccessLocation 获取id开关
         * @return
         */
        public Builder isCanUseAndroidId(boolean canUseAccessLocation) {
            this.canUseAndroidId = canUseAccessLocation;
            return this;
        }

        /**
         * 是否能获取外存可读写权限
         * @param canUseWriteExternal 外存开关
         * @return
         */
        public Builder isCanUseWriteExternal(boolean canUseWriteExternal) {
            this.canWriteExternal = canUseWriteExternal;
            return this;
        }


        /**
         * 是否允许获取AppList
         * @param canGetAppList
         * @return
         */
        public Builder isCanGetAppList(boolean canGetAppList){
            this.canGetAppList = canGetAppList;
            return this;
        }

        /**
         * 传入AndroidId
         * @param androidId
         * @return
         */
        public Builder setAndroidId(String androidId){
            // Stored independently of isCanUseAndroidId; build copies both without checking one
            // against the other.
            this.androidId = androidId;
            return this;
        }

        /**
         * 传入安装包信息列表
         * @param appList
         * @return
         */
        public Builder setAppList(List<String> appList){
            // Keeps the caller's list reference; a null list is stored as null.
            this.appList = appList;
            return this;
        }

        /**
         *传入地址位置
         * @param location
         * @return
         */
        public Builder setLocation(Location location){
            // The Location is kept by reference; its coordinates cannot change afterwards because
            // Location has no setters.
            this.location = location;
            return this;
        }

        /**
         * 是否允许获取PhoneState（电话状态）
         * @param canUsePhoneState
         * @return
         */
        public Builder isCanUsePhoneState(boolean canUsePhoneState){
            this.canUsePhoneState = canUsePhoneState;
            return this;
        }

        /**
         * 生成配置类
         * @return
         */
        public AdViewPrivacyConfig build() {
            // All twelve builder fields are copied here, so a field left out of this list would
            // keep the config's own initial value instead of the builder's.
            AdViewPrivacyConfig config = new AdViewPrivacyConfig();
            config.setPersonalizedEnable(personalizedEnable);
            config.setCanUseOAID(canUseOAID);
            config.setCanUseLocation(canUseLocation);
            config.setCanUseWifiStatus(canUseWifiStatus);
            config.setCanGetAppList(canGetAppList);
            config.setCanUseAndroidId(canUseAndroidId);
            config.setCanWriteExternal(canWriteExternal);
            config.setCanUsePhoneState(canUsePhoneState);
            config.setAndroidId(androidId);
            config.setOaid(oaid);
            config.setAppList(appList);
            config.setLocation(location);
            return config;
        }
    }

    /**
     * These private setters are reachable from the nested Builder, which is how build fills a
     * config; no other class can call them.
     */
    private void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    private void setAppList(List<String> appList) {
        this.appList = appList;
    }

    private void setCanGetAppList(boolean canGetAppList) {
        this.canGetAppList = canGetAppList;
    }

    private void setCanUseAndroidId(boolean canUseAndroidId) {
        this.canUseAndroidId = canUseAndroidId;
    }

    private void setCanUseLocation(boolean canUseLocation) {
        this.canUseLocation = canUseLocation;
    }

    private void setCanUseOAID(boolean canUseOAID) {
        this.canUseOAID = canUseOAID;
    }

    private void setCanUsePhoneState(boolean canUsePhoneState) {
        this.canUsePhoneState = canUsePhoneState;
    }

    private void setCanUseWifiStatus(boolean canUseWifiStatus) {
        this.canUseWifiStatus = canUseWifiStatus;
    }

    private void setCanWriteExternal(boolean canWriteExternal) {
        this.canWriteExternal = canWriteExternal;
    }

    private void setLocation(Location location) {
        this.location = location;
    }

    private void setOaid(String oaid) {
        this.oaid = oaid;
    }

    private void setPersonalizedEnable(boolean personalizedEnable) {
        this.personalizedEnable = personalizedEnable;
    }

    /**
     * Fixed pair of coordinates kept as strings; the constructor takes longitude first and
     * latitude second, and stores any string, including null, without parsing or range checks.
     */
    public static class Location{
        private String longitude;
        private String latitude;

        public Location(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
