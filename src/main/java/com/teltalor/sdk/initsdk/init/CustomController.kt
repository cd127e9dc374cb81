package com.teltalor.sdk.initsdk.init

/**
 * What the host lets the SDK read from the device. Where a can-check says no, the SDK uses the
 * value the host supplies here instead (androidId, imei, oaId), if any.
 */
abstract class CustomController {
    open fun canGetInstallPackages(): Boolean = true
    open fun canReadLocation(): Boolean = true
    open fun canUseAndroidId(): Boolean = true
    open fun canUseMacAddress(): Boolean = true
    open fun canUseOaid(): Boolean = true
    open fun canUsePermissionRecordAudio(): Boolean = true
    open fun canUsePhoneState(): Boolean = true
    open fun canUseWifiState(): Boolean = true
    open fun canUseWriteExternal(): Boolean = true
    open val androidId: String? get() = null
    open val imei: String? get() = null
    open val oaId: String? get() = null
}
