/*
 * Builds ad bid request payloads as JSON from device, app and network data gathered through
 * DeviceUtils, LocationProvider and the Android framework. buildBaseParams produces a flat map of
 * app id, SDK version, identifiers and their MD5 hashes. buildRequest fills a BidRequestEntity
 * tree (media, device and a single impression) and then hands it to toJson. toJson maps each field
 * to a snake_case key and writes enum fields as their ordinal numbers. FeatureFlags decides where
 * app info comes from, whether installed packages are collected, and which geo source is tried
 * first. Serialization failures are logged rather than thrown, so callers may get a partly filled
 * or empty object.
 */
package cn.evvitra.ad.inland.support;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jiaads.advista.entity.BidRequestEntity;
import com.jiaads.advista.log.AdLog;
import com.jiaads.advista.util.DeviceUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestBuilder {

    // 基础参数构造
    public static JSONObject buildBaseParams(Application context, String appId) {
        // All keys are added in order inside one try block. If a lookup throws, the map keeps the
        // keys added before it and lacks the rest. The caller receives that partial map and never
        // null.
        JSONObject baseMap = new JSONObject();
        try {
            baseMap.put("appId", appId);
            // The same version literal is written to media.sdkVersion in buildRequest, so change
            // both together.
            baseMap.put("sdkver", "1.9.7");
            baseMap.put("package", context.getPackageName());
            String imei = DeviceUtils.getImei(context);
            baseMap.put("imei", imei);
            // The hash is taken only when an IMEI is present. A null or empty IMEI gives an empty
            // imei_md5 string instead of a hash.
            if (!TextUtils.isEmpty(DeviceUtils.getImei(context))) {
                baseMap.put("imei_md5", HashUtils.md5(DeviceUtils.getImei(context)));
            } else {
                baseMap.put("imei_md5", "");
            }
            baseMap.put("android_id", DeviceUtils.getAndroidId(context));
            String oaid = DeviceUtils.getOaid();
            baseMap.put("oaid", oaid);
            // Same rule as imei_md5: when no OAID is available, oaid_md5 is an empty string.
            if (!TextUtils.isEmpty(DeviceUtils.getOaid())) {
                baseMap.put("oaid_md5", HashUtils.md5(DeviceUtils.getOaid()));
            } else {
                baseMap.put("oaid_md5", "");
            }
            baseMap.put("ipv4", DeviceUtils.getIpv4());
            baseMap.put("ua", DeviceUtils.getUserAgent(context));
            baseMap.put("model", Build.MODEL);

        } catch (Throwable e) {
            Logger2.logError("AdRequest", e);
        }
        return baseMap;
    }

    /**
     * Fills a BidRequestEntity step by step and serializes it with toJson. request_id carries the
     * appId argument, while media.app_id is read from configMap. width and height matter only for
     * the feeds scene and are converted with DensityUtils.toPixels. Steps before the final try are
     * not guarded, so an exception thrown there reaches the caller.
     */
    public static JSONObject buildRequest(Context context, String appId, String placementId, BidRequestEntity.SpaceScene sceneType, int width, int height) {
        BidRequestEntity request = new BidRequestEntity();
        request.apiVersion = "2";
        request.requestId = appId;
        request.media = new BidRequestEntity.Media();

        BidRequestEntity.App appInfo = new BidRequestEntity.App();
        // With the flag set, package, version and name all come from DeviceUtils.getAppValue keys.
        // Otherwise package and version are read from PackageManager, and only the name comes from
        // DeviceUtils.
        if (FeatureFlags.useDeviceAppInfo) {
            String appPackage = DeviceUtils.getAppValue("app_package");
            String appVersion = DeviceUtils.getAppValue("ver");
            String appName = DeviceUtils.getAppValue("app_name");
            appInfo.packageName = appPackage;
            appInfo.appVersion = appVersion;
            appInfo.appName = appName;
        } else {
            String packageName = null;
            // If the lookup fails, packageName stays null. JSONObject.put with a null value
            // removes the key, so toJson then leaves package_name out.
            try {
                packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            appInfo.packageName = packageName;
            String appVersion = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName2 = context.getPackageName();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName2, 0);
                appVersion = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            appInfo.appVersion = appVersion;
            appInfo.appName = DeviceUtils.getAppValue("local_app_name");
        }
        // Chooses https when the manifest does not allow cleartext traffic. Chooses all when it
        // does, or when the lookup throws. Example: an app without usesCleartextTraffic has that
        // flag bit clear, the masked value is 0, and https is chosen.
        BidRequestEntity.AcceptNetworkProtocol acceptResult = BidRequestEntity.AcceptNetworkProtocol.all;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName2 = context.getPackageName();
            ApplicationInfo appInfo1 = packageManager.getApplicationInfo(packageName2, PackageManager.GET_META_DATA);
            if (appInfo1 == null) {
                acceptResult = BidRequestEntity.AcceptNetworkProtocol.https;
            } else if ((appInfo1.flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0) {
                acceptResult = BidRequestEntity.AcceptNetworkProtocol.all;
            } else {
                acceptResult = BidRequestEntity.AcceptNetworkProtocol.https;
            }
        } catch (Exception e) {
            e.printStackTrace();
            acceptResult = BidRequestEntity.AcceptNetworkProtocol.all;
        }

        appInfo.acceptNetworkProtocol = acceptResult;
        request.media.app = appInfo;
        // The app id is read from the shared configMap key "appid", not from the appId argument. A
        // missing key gives null.
        request.media.appId = (String) DeviceUtils.configMap.get("appid");
        request.media.sdkVersion = "1.9.7";
        request.device = new BidRequestEntity.Device();
        // screenLayout packs several fields, and the mask keeps only the size bits. LARGE and
        // XLARGE both compare greater than or equal to LARGE, so they map to pad. SMALL, NORMAL
        // and UNDEFINED map to mobile.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            request.device.deviceType = BidRequestEntity.DeviceType.pad;
        } else {
            request.device.deviceType = BidRequestEntity.DeviceType.mobile;
        }
        request.device.osType = BidRequestEntity.OsType.android;
        request.device.osVersion = Build.VERSION.RELEASE;
        request.device.model = android.os.Build.MODEL;
        request.device.brand = android.os.Build.BRAND;
        request.device.hmsVersion = DeviceUtils.getHmsVersion(context);
        request.device.appStoreVersion = DeviceUtils.getAppStoreVersion(context);
        // These are raw pixel sizes from the current display metrics. They are also the default
        // impression size further below.
        request.device.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        request.device.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        request.device.deviceIds = new BidRequestEntity.DeviceIds();
        request.device.deviceIds.imei = DeviceUtils.getImei(context);
        // Each MD5 field is set only when its source id is non-empty, and otherwise stays null.
        // toJson applies the same emptiness checks when it decides which keys to emit.
        if (!TextUtils.isEmpty(DeviceUtils.getImei(context))) {
            request.device.deviceIds.imeiMd5 = HashUtils.md5(request.device.deviceIds.imei);
        }
        request.device.deviceIds.androidId = DeviceUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(DeviceUtils.getAndroidId(context))) {
            request.device.deviceIds.androidIdMd5 = HashUtils.md5(request.device.deviceIds.androidId);
        }
        request.device.deviceIds.oaid = DeviceUtils.getOaid();
        if (!TextUtils.isEmpty(DeviceUtils.getOaid())) {
            request.device.deviceIds.oaidMd5 = HashUtils.md5(request.device.deviceIds.oaid);
        }
        request.device.deviceIds.mac = DeviceUtils.getMacAddress(context);
        // When the flag is off, installedPackages stays null and toJson omits installed_packages
        // entirely.
        if (FeatureFlags.collectInstalledPackages) {
            request.device.installedPackages = DeviceUtils.getInstalledPackages(context);
        }
        // Geo is attached only when getLocationState returns a non-empty value. An empty Geo is
        // created first, so if no source yields coordinates, the request still carries a geo
        // object with Geo's default values.
        if (!TextUtils.isEmpty(DeviceUtils.getLocationState(context))) {
            BidRequestEntity.Geo geo = new BidRequestEntity.Geo();
            try {
                // With skipCustomGeo set, custom_geo is bypassed. A cached configMap "geo" value
                // is used if present. Otherwise the live location is fetched from LocationProvider
                // and stored through DeviceUtils.putValue under "geo".
                if (FeatureFlags.skipCustomGeo) {
                    String geoData = (String) DeviceUtils.configMap.get("geo");
                    // A cached value that is non-null but has no comma stops here and never falls
                    // back to the live location.
                    if (geoData != null) {
                        // Values are read as "lat,lng". For "39.9,116.4", split gives two parts,
                        // so lat is 39.9 and lng is 116.4, and any further parts are ignored. A
                        // non-numeric part throws NumberFormatException, which the catch below
                        // logs while keeping whatever geo held at that point.
                        if (!TextUtils.isEmpty(geoData) && geoData.contains(",")) {
                            String[] alist = geoData.split(",");
                            geo = new BidRequestEntity.Geo();
                            geo.lat = Double.parseDouble(alist[0]);
                            geo.lng = Double.parseDouble(alist[1]);
                        }
                    } else {
                        String location = LocationProvider.getLocation(context);
                        if (!TextUtils.isEmpty(location)) {
                            DeviceUtils.putValue("geo", location);
                            if (location.contains(",")) {
                                String[] geoArray = location.split(",");
                                geo = new BidRequestEntity.Geo();
                                geo.lat = Double.parseDouble(geoArray[0]);
                                geo.lng = Double.parseDouble(geoArray[1]);
                            }
                        }
                    }
                } else {
                    // Sources are tried in this order: custom_geo from DeviceUtils, then
                    // custom_geo from SecurePrefs, then configMap "geo", then the live location. A
                    // custom value wins only if it is non-empty and contains a comma.
                    String geoString = DeviceUtils.getValue("custom_geo");
                    if (TextUtils.isEmpty(geoString)) {
                        geoString = (String) SecurePrefs.getSecure("custom_geo", "");
                        if (TextUtils.isEmpty(geoString)) {
                            geoString = "";
                        }
                    }
                    if (!TextUtils.isEmpty(geoString) && geoString.contains(",")) {
                        String[] geoArray = geoString.split(",");
                        geo = new BidRequestEntity.Geo();
                        geo.lat = Double.parseDouble(geoArray[0]);
                        geo.lng = Double.parseDouble(geoArray[1]);
                    } else {
                        String geoData = (String) DeviceUtils.configMap.get("geo");
                        if (geoData != null) {
                            if (!TextUtils.isEmpty(geoData) && geoData.contains(",")) {
                                String[] alist = geoData.split(",");
                                geo = new BidRequestEntity.Geo();
                                geo.lat = Double.parseDouble(alist[0]);
                                geo.lng = Double.parseDouble(alist[1]);
                            }
                        } else {
                            String location = LocationProvider.getLocation(context);
                            if (!TextUtils.isEmpty(location)) {
                                DeviceUtils.putValue("geo", location);
                                if (location.contains(",")) {
                                    String[] geoArray = location.split(",");
                                    geo = new BidRequestEntity.Geo();
                                    geo.lat = Double.parseDouble(geoArray[0]);
                                    geo.lng = Double.parseDouble(geoArray[1]);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.logError("DeviceUtils", e);
            }
            request.device.geo = geo;
        }
        request.device.userAgent = DeviceUtils.getUserAgent(context);
        request.device.network = new BidRequestEntity.Network();


        // connect_type takes the numeric value field of the network-type result.
        request.device.network.connectType = LocationProvider.getNetworkType(context).value;
        String carrierCode = LocationProvider.getCarrierCode(context);
        // The carrier code string is parsed to an int. A null, empty or non-numeric code gives 0,
        // so "12345" becomes 12345 and "n/a" becomes 0.
        int carrier = 0;
        if (!TextUtils.isEmpty(carrierCode)) {
            try {
                carrier = Integer.parseInt(carrierCode);
            } catch (NumberFormatException e) {
                carrier = 0;
            }
        }
        request.device.network.carrier = carrier;

        request.device.network.ipv4 = DeviceUtils.getIpv4();
        // Walks the interfaces that are up and not loopback, and gathers the text form of every
        // Inet6Address in enumeration order.
        List<String> ipv6Addresses = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue; // 跳过未启用或回环接口
                }
                List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
                for (InterfaceAddress addr : addresses) {
                    InetAddress inetAddr = addr.getAddress();
                    if (inetAddr instanceof Inet6Address) {
                        ipv6Addresses.add(inetAddr.getHostAddress());
                    }
                }
            }
            // 取第一个 IPv6 地址
            String ipv6 = ipv6Addresses.isEmpty() ? null : ipv6Addresses.get(0);

        } catch (SocketException e) {
            AdLog.error("ADVISTA", "Error getting IPv6 addresses", e);
        } catch (Exception e) {
            AdLog.error("ADVISTA", "Unexpected error getting IPv6 addresses", e);
        }
        // Both disk figures are divided by 1024 and truncated to int before being stored.
        request.device.systemDiskSize = (int) (LocationProvider.getTotalDiskBytes() / 1024);
        request.device.systemAvailableSize = (int) (LocationProvider.getAvailableDiskBytes() / 1024);
        // totalMem is the device RAM reported by ActivityManager, in KiB.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Integer division, then a cast. For example, 8589934592 bytes of RAM becomes 8388608.
        request.device.systemMemorySize = (int) (memoryInfo.totalMem / 1024);
        request.device.bootMark = DeviceUtils.getBootMark();
        request.device.updateMark = DeviceUtils.getUpdateMark();
        // birthTime is the nanoseconds since boot and updateTime is Build.TIME. Both are
        // concatenated into decimal strings.
        request.device.birthTime = "" + SystemClock.elapsedRealtimeNanos();
        request.device.updateTime = "" + Build.TIME;
        // Boot time is wall-clock milliseconds minus milliseconds since boot. For example, a clock
        // of 5,000,000 and an uptime of 3,600,000 give 1,400,000.
        request.device.bootTime = "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime());
        request.device.language = Locale.getDefault().getLanguage();
        // Exactly one impression is built. It uses CPM bidding, offsets [0], deeplink and
        // landing-url interactions, and image or video styles.
        BidRequestEntity.Impression impression = new BidRequestEntity.Impression();
        impression.spaceId = placementId;
        impression.spaceScene = sceneType;
        impression.query = "";
        impression.bidType = BidRequestEntity.BidType.cpm;
        impression.offsets = Collections.singletonList(0);
        impression.supportInteraction = Arrays.asList(
                BidRequestEntity.InteractionType.deeplink,
                BidRequestEntity.InteractionType.landing_url);
        impression.supportAdStyle = Arrays.asList(
                BidRequestEntity.AdStyle.any_image,
                BidRequestEntity.AdStyle.any_video);
        // Non-feeds scenes always use the full screen and ignore width and height. For feeds, each
        // positive dimension is converted with toPixels, and each zero or negative one falls back
        // to its screen size on its own. For example, width 300 and height 0 give toPixels(300) by
        // screenHeight.
        if (sceneType != BidRequestEntity.SpaceScene.feeds) {
            impression.width = request.device.screenWidth;
            impression.height = request.device.screenHeight;
        } else {
            if (width > 0) {
                impression.width = DensityUtils.toPixels(context, width);
            } else {
                impression.width = request.device.screenWidth;
            }
            if (height > 0) {
                impression.height = DensityUtils.toPixels(context, height);
            } else {
                impression.height = request.device.screenHeight;
            }
        }
        // The list is immutable, and toJson only reads it.
        request.impressions = Collections.singletonList(impression);
        // toJson catches its own Throwables, so this catch and the empty-object fallback only see
        // errors that escape it.
        try {
            JSONObject requestObj = toJson(request);
            return requestObj;
        } catch (Throwable e) {
            Logger2.logError("AdRequest", e);
        }
        return new JSONObject();
    }

    /**
     * Writes the entity in the wire format. Keys are snake_case, with nested media, device,
     * device_ids and network objects. Enums are written as ordinal(), so reordering enum constants
     * changes the numbers sent. All puts share one try, so a null nested object such as media or
     * device causes a NullPointerException. That exception is logged, and the output is cut off at
     * that point.
     */
    public static JSONObject toJson(BidRequestEntity request ) {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("api_version", request.apiVersion);
            requestObj.put("request_id", request.requestId);

            JSONObject mediaObj = new JSONObject();
            JSONObject appObj = new JSONObject();
            appObj.put("package_name", request.media.app.packageName);
            appObj.put("app_version", request.media.app.appVersion);
            appObj.put("app_name", request.media.app.appName);
            appObj.put("accept_network_protocol", request.media.app.acceptNetworkProtocol.ordinal());
            mediaObj.put("app", appObj);
            mediaObj.put("app_id", request.media.appId);
            mediaObj.put("sdk_version", request.media.sdkVersion);
            requestObj.put("media", mediaObj);

            JSONObject deviceObj = new JSONObject();
            deviceObj.put("device_type", request.device.deviceType.ordinal());
            deviceObj.put("os_type", request.device.osType.ordinal());
            deviceObj.put("os_version", request.device.osVersion);
            deviceObj.put("model", request.device.model);
            deviceObj.put("brand", request.device.brand);
            deviceObj.put("hms_version", request.device.hmsVersion);
            deviceObj.put("appStore_version", request.device.appStoreVersion);
            deviceObj.put("screen_width", request.device.screenWidth);
            deviceObj.put("screen_height", request.device.screenHeight);
            // Each element is cast to String. installed_packages is emitted only when the list is
            // non-null.
            if (request.device.installedPackages != null) {
                JSONArray packagesArray = new JSONArray();
                for (Object pkg : request.device.installedPackages) {
                    packagesArray.put((String) pkg);
                }
                deviceObj.put("installed_packages", packagesArray);
            }
            if (request.device.geo != null) {
                JSONObject geoObj = new JSONObject();
                geoObj.put("lat", request.device.geo.lat);
                geoObj.put("lng", request.device.geo.lng);
                deviceObj.put("geo", geoObj);
            }
            deviceObj.put("user_agent", request.device.userAgent);

            JSONObject deviceIdObj = new JSONObject();
            // imei and imei_md5 are emitted together, and only for a non-empty IMEI. android_id
            // and oaid are always put: an empty string is sent as is, and a null leaves the key
            // out. Their hashes are added only when the id is non-empty.
            if (!TextUtils.isEmpty(request.device.deviceIds.imei)) {
                deviceIdObj.put("imei", request.device.deviceIds.imei);
                deviceIdObj.put("imei_md5", request.device.deviceIds.imeiMd5);
            }
            deviceIdObj.put("android_id", request.device.deviceIds.androidId);
            if (!TextUtils.isEmpty(request.device.deviceIds.androidId)) {
                deviceIdObj.put("android_id_md5", request.device.deviceIds.androidIdMd5);
            }

            deviceIdObj.put("oaid", request.device.deviceIds.oaid);
            if (!TextUtils.isEmpty(request.device.deviceIds.oaid)) {
                deviceIdObj.put("oaid_md5", request.device.deviceIds.oaidMd5);
            }
            // mac goes on the device object, not inside device_ids, and only when non-empty.
            if (!TextUtils.isEmpty(request.device.deviceIds.mac)) {
                deviceObj.put("mac", request.device.deviceIds.mac);
            }
            deviceObj.put("device_ids", deviceIdObj);

            JSONObject networkObj = new JSONObject();
            networkObj.put("connect_type", request.device.network.connectType);
            networkObj.put("carrier", request.device.network.carrier);
            networkObj.put("ipv4", request.device.network.ipv4);
            deviceObj.put("network", networkObj);

            deviceObj.put("system_disk_size", request.device.systemDiskSize);
            deviceObj.put("system_available_size", request.device.systemAvailableSize);
            deviceObj.put("system_memory_size", request.device.systemMemorySize);
            deviceObj.put("boot_mark", request.device.bootMark);
            deviceObj.put("update_mark", request.device.updateMark);
            deviceObj.put("birth_time", request.device.birthTime);
            deviceObj.put("update_time", request.device.updateTime);
            deviceObj.put("boot_time", request.device.bootTime);
            deviceObj.put("language", request.device.language);
            requestObj.put("device", deviceObj);

            JSONArray impressionsArray = new JSONArray();
            // The raw lists are cast to typed lists. A wrong element type fails here and is caught
            // by the outer handler.
            for (BidRequestEntity.Impression impression : (List<BidRequestEntity.Impression>) request.impressions) {
                JSONObject imp = new JSONObject();
                imp.put("space_id", impression.spaceId);
                imp.put("space_scene", impression.spaceScene.ordinal());
                imp.put("query", impression.query);
                imp.put("bid_type", impression.bidType.ordinal());
                // Both bid floors are fixed at 0 for every impression and are not taken from the
                // entity.
                imp.put("cpm_bid_floor", 0);
                imp.put("cpc_bid_floor", 0);
                JSONArray offsetsArray = new JSONArray();
                for (Integer offset : (List<Integer>) impression.offsets) {
                    offsetsArray.put(offset);
                }
                imp.put("offsets", offsetsArray);
                JSONArray interactionArray = new JSONArray();
                for (BidRequestEntity.InteractionType if_type : (List<BidRequestEntity.InteractionType>) impression.supportInteraction) {
                    interactionArray.put(if_type.ordinal());
                }
                imp.put("support_interaction", interactionArray);
                JSONArray styleArray = new JSONArray();
                for (BidRequestEntity.AdStyle style : (List<BidRequestEntity.AdStyle>) impression.supportAdStyle) {
                    styleArray.put(style.ordinal());
                }
                imp.put("support_ad_style", styleArray);
                // w and h are the pixel sizes resolved in buildRequest.
                imp.put("w", impression.width);
                imp.put("h", impression.height);
                impressionsArray.put(imp);
            }
            requestObj.put("impressions", impressionsArray);


        } catch (Throwable e) {
            Logger2.logError("AdRequest", e);
        }
        return requestObj;
    }
}
