package cn.evvitra.ad.inland.support;

/**
 * Which device data the ad SDK may use (raw/tosin_custom_controller, or the page's
 * setCustomController).
 */
public class PermissionConfig {
    public boolean canGetInstallPackages;
    public boolean canReadLocation;
    public boolean canUseAndroidId;
    public boolean canUseMacAddress;
    public boolean canUseOaid;
    public boolean canUsePermissionRecordAudio;
    public boolean canUsePhoneState;
    public boolean canUseWifiState;
    public boolean canUseWriteExternal;
}
