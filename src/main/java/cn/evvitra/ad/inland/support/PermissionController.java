/*
 * Adapts a PermissionConfig to the CustomController callbacks. Each overridden can* query returns
 * the same-named boolean field of the config passed to the constructor. The field is read at the
 * time of each call. So the permission answers given to the CustomController machinery are exactly
 * that object's flags.
 */
package cn.evvitra.ad.inland.support;

import com.teltalor.sdk.initsdk.init.CustomController;

public class PermissionController extends CustomController {

    public final PermissionConfig permissionConfig;

    /**
     * The config must be non-null, because every query dereferences it.
     */
    public PermissionController(PermissionConfig permissionConfig) {
        this.permissionConfig = permissionConfig;
    }

    @Override
    public boolean canGetInstallPackages() {
        return permissionConfig.canGetInstallPackages;
    }

    @Override
    public boolean canReadLocation() {
        return permissionConfig.canReadLocation;
    }

    @Override
    public boolean canUseAndroidId() {
        return permissionConfig.canUseAndroidId;
    }

    @Override
    public boolean canUseMacAddress() {
        return permissionConfig.canUseMacAddress;
    }

    @Override
    public boolean canUseOaid() {
        return permissionConfig.canUseOaid;
    }

    @Override
    public boolean canUsePermissionRecordAudio() {
        return permissionConfig.canUsePermissionRecordAudio;
    }

    @Override
    public boolean canUsePhoneState() {
        return permissionConfig.canUsePhoneState;
    }

    @Override
    public boolean canUseWifiState() {
        return permissionConfig.canUseWifiState;
    }

    @Override
    public boolean canUseWriteExternal() {
        return permissionConfig.canUseWriteExternal;
    }
}
