/*
 * Builds a device identity record (brand, model, OS release, API level, plus an Android ID, IMEI
 * or OAID) and caches it as Gson JSON in PreferenceCache under "DeviceInfo". From that record it
 * derives one device id string. loadDeviceInfo fills the record once, choosing each identifier
 * through the host's customController switches: it uses either a host-supplied value or one read
 * from the system. getDeviceId reads the cache, building it through loadDeviceInfo when empty, and
 * returns the first non-empty identifier, falling back to a random UUID. OAID lookups go through
 * requestOaid, which hands results to OaidCallback together with this manager.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat
import com.github.gzuliyujiang.oaid.DeviceID
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.DeviceInfo
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.util.UUID

//获得设备id
class DeviceIdManager {

    companion object {
        /**
         * Shared instance whose context and deviceInfo fields are overwritten by whichever caller
         * last ran loadDeviceInfo or getDeviceId.
         */
        val instance = DeviceIdManager()
    }

    /**
     * Set on each loadDeviceInfo and getDeviceId call; as a lateinit property it throws if read
     * before either has run.
     */
    lateinit var context: Context
    /**
     * Record most recently built here or parsed from the cached JSON.
     */
    private var deviceInfo: DeviceInfo? = null


    @SuppressLint("RestrictedApi", "MissingPermission", "HardwareIds")
    fun getImei(context: Context): String? {
        // Starts empty, so a lookup that throws returns "" rather than null; a null from
        // TelephonyManager is still passed through.
        var imei: String? = ""
        try {



            val telephonyManager: TelephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // The imei getter exists from API 26; older releases only offer deviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.imei
            } else {
                imei = telephonyManager.deviceId
            }


        } catch (e: Exception) {
            // Any failure, such as a missing permission, is logged and swallowed so the caller
            // gets the initial value.
            AdUtils.logDebug("getIMEI___ExceptionError==${e.message}")
        }

        return imei
    }

    private fun requestPermissions(activity: Activity) {
        try {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                1001
            )

        } catch (e: Throwable) {
        }
    }


    fun loadDeviceInfo(context: Context): DeviceInfo? {
        this.context = context

        // A non-empty cached JSON means the record was built before; in that case it is reused and
        // only the OAID may be requested again.
        val deviceInfoString = PreferenceCache.getInstance(context).getString("DeviceInfo") ?: ""
        if (deviceInfoString.isEmpty()) {
            deviceInfo = DeviceInfo()
            deviceInfo?.deviceBrand = Build.BRAND
            deviceInfo?.deviceModel = Build.MODEL
            deviceInfo?.systemVersion = Build.VERSION.RELEASE
            deviceInfo?.apiVersion = Build.VERSION.SDK_INT
            // Below Android 10 the IMEI path is possible; from 10 on only the Android ID is tried.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Without READ_PHONE_STATE the record gets an Android ID instead of an IMEI.
                if (context.checkSelfPermission(
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The config-supplied id is only used when the SDK may not read it itself
                    if (!(TosinSDK.instance.mConfig?.customController?.canUseAndroidId() ?: false)
                        && TosinSDK.instance.mConfig?.customController?.androidId?.isNotEmpty() == true
                    ) {
                        AdUtils.logDebug("AndroidId=config" + (TosinSDK.instance.mConfig?.customController?.androidId ?: ""))

                        deviceInfo?.androidId = TosinSDK.instance.mConfig?.customController?.androidId ?: ""

                    } else if (TosinSDK.instance.mConfig?.customController?.canUseAndroidId() != false) {
                        // Reached when canUseAndroidId is true or no controller is configured; if
                        // reading is forbidden and the host's id is empty, androidId is left
                        // unset.
                        AdUtils.logDebug("AndroidId=" + getAndroidId(context))

                        deviceInfo?.androidId = getAndroidId(context)
                    }

                } else if (!(TosinSDK.instance.mConfig?.customController?.canUsePhoneState() ?: false)) {

                    // Permission is granted, but the host forbids phone-state reads, so the host's
                    // imei (or "") is stored instead.
                    AdUtils.logDebug("IMEI=config=" + (TosinSDK.instance.mConfig?.customController?.imei ?: ""))


                    deviceInfo?.imei = TosinSDK.instance.mConfig?.customController?.imei ?: ""

                } else {

                    // getImei runs twice here, once for the log and once for the stored value.
                    AdUtils.logDebug("IMEI=" + getImei(context))

                    deviceInfo?.imei = getImei(context)
                }
            } else {
                //Android 10+

                if (!(TosinSDK.instance.mConfig?.customController?.canUseAndroidId() ?: false)
                    && TosinSDK.instance.mConfig?.customController?.androidId?.isNotEmpty() == true
                ) {
                    AdUtils.logDebug("AndroidId=config" + (TosinSDK.instance.mConfig?.customController?.androidId ?: ""))

                    deviceInfo?.androidId = TosinSDK.instance.mConfig?.customController?.androidId ?: ""

                } else if (TosinSDK.instance.mConfig?.customController?.canUseAndroidId() != false) {
                    AdUtils.logDebug("AndroidId=" + getAndroidId(context))

                    deviceInfo?.androidId = getAndroidId(context)
                }

            }


            // OAID follows the same rule as the Android ID: the host value when reading is
            // disallowed and one is supplied, otherwise a system lookup unless explicitly
            // forbidden.
            if (!(TosinSDK.instance.mConfig?.customController?.canUseOaid() ?: false)
                && TosinSDK.instance.mConfig?.customController?.oaId?.isNotEmpty() == true
            ) {

                AdUtils.logDebug("oaid=config=" + (TosinSDK.instance.mConfig?.customController?.oaId ?: ""))

                deviceInfo?.oaId = TosinSDK.instance.mConfig?.customController?.oaId ?: ""

            } else if (TosinSDK.instance.mConfig?.customController?.canUseOaid() != false) {
                AdUtils.logDebug("获取系统oaid")
                // The lookup result goes to OaidCallback together with this manager; nothing here
                // waits for it before saving.
                requestOaid(context)
            }


            if (deviceInfo != null) {

                val json = Gson().toJson(deviceInfo)

                PreferenceCache.getInstance(context).putString("DeviceInfo", json).apply()
            }

            return deviceInfo

        } else {
            // The cached record is reused as is; brand, model and identifiers are not read again
            // from the system.
            deviceInfo = Gson().fromJson(deviceInfoString, DeviceInfo::class.java)

            // An empty cached oaId triggers another request on every load, where the host allows it.
            if (deviceInfo?.oaId.isNullOrEmpty() == true && TosinSDK.instance.mConfig?.customController?.canUseOaid() != false) {
                requestOaid(context)
            }
        }
        return deviceInfo
    }

    fun getDeviceId(context: Context): String? {
        this.context = context

        try {
            val deviceInfoString = PreferenceCache.getInstance(context).getString("DeviceInfo") ?: ""

            // Uses the same empty-cache test as loadDeviceInfo, so that call builds and saves the
            // record; otherwise the parse and the OAID retry are repeated here.
            if (deviceInfoString.isNullOrEmpty() == true) {

                deviceInfo = loadDeviceInfo(context)

            } else {
                deviceInfo = Gson().fromJson(deviceInfoString, DeviceInfo::class.java)

                //如果oaid为空，重新获取oaid
                if (deviceInfo?.oaId.isNullOrEmpty() == true && TosinSDK.instance.mConfig?.customController?.canUseOaid() != false) {
                    requestOaid(context)
                }

            }



            // Priority is Android ID, then IMEI, then OAID; for example, androidId "" with imei
            // "123" returns "123".
            if (deviceInfo?.androidId.isNullOrEmpty() == false) {
                return deviceInfo?.androidId ?: ""

            } else if (deviceInfo?.imei.isNullOrEmpty() == false) {
                return deviceInfo?.imei ?: ""
            } else if (deviceInfo?.oaId.isNullOrEmpty() == false) {

                return deviceInfo?.oaId ?: ""
            }


        } catch (e: Exception) {
            // On any exception the system is queried directly instead of the cache.
            AdUtils.logDebug("getHttpDevice error=${e.message}")
            if (TosinSDK.instance.mConfig?.customController?.canUseAndroidId() != false && !getAndroidId(context).isNullOrEmpty()) {

                return getAndroidId(context)
            } else if (!getImei(context).isNullOrEmpty()) {

                AdUtils.logDebug("IMEI=" + getImei(context))

                return getImei(context)
            } else {
                // The dashes are removed, leaving 32 hex characters; the value is not stored, so
                // each call yields a new one.
                val uuid = UUID.randomUUID().toString().replace("-", "")

                AdUtils.logDebug("UUID=" + uuid)

                return uuid
            }
        }
        // Reached when the record holds no identifier, for example when every switch forbids
        // reading and no host values were given.
        val uuid = UUID.randomUUID().toString().replace("-", "")

        AdUtils.logDebug("UUID=" + uuid)

        return uuid
    }

    fun requestOaid(context: Context) {
        try {
            DeviceID.getOAID(context, OaidCallback(this, context))
        } catch (e: Exception) {
            AdUtils.logDebug("getOAID___ExceptionError==${e.message}")
            e.printStackTrace()
        } catch (e: Throwable) {
            // Errors as well as Exceptions are caught, so a failing lookup never propagates to
            // loadDeviceInfo or getDeviceId.
            AdUtils.logDebug("getOAID___ThrowableError==${e.message}")
            e.printStackTrace()
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        var androidId = "";
        try {
            // The !! turns a null ANDROID_ID into an exception that the catch absorbs, leaving "".
            androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!;
        } catch (e: Exception) {
            AdUtils.logDebug("getAndroidId___ExceptionError==${e.message}")
        }

        return androidId;
    }
}
