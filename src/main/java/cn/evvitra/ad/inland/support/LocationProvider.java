/*
 * Static helpers that read device state from Android system services. Location and network type
 * catch every exception, log it, and return null or UNKNOWN. The carrier and disk helpers let
 * exceptions pass through.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

/**
 * Location, network type, carrier and disk figures of the bid request.
 */
public final class LocationProvider {

    /**
     * Network type of the bid request; value is what is sent.
     */
    public enum NetworkType {
        /**
         * UNKNOWN (0) covers both having no active network and any transport other than these
         * three.
         */
        UNKNOWN(0), ETHERNET(1), WIFI(2), CELLULAR(3);

        public final int value;

        NetworkType(int value) {
            this.value = value;
        }
    }

    /**
     * The last known location as "lat,lng", or null when none is known or it may not be read.
     */
    public static String getLocation(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, in the manager's order; the first one with a last
            // fix wins, however old that fix is.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Plain double concatenation, so 31.2 and 121.5 give "31.2,121.5".
                    return location.getLatitude() + "," + location.getLongitude();
                }
            }
        } catch (Exception e) {
            // A SecurityException from missing location permission lands here too, and the method
            // returns null.
            Logger2.logError("LocationProvider", e);
        }
        return null;
    }

    public static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no connection the active network is null, the capabilities come back null, and
            // the method returns UNKNOWN.
            NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (caps != null) {
                // The order of these checks decides ties, so a network with both Ethernet and
                // Wi-Fi transports reports ETHERNET.
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return NetworkType.ETHERNET;
                }
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NetworkType.WIFI;
                }
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NetworkType.CELLULAR;
                }
            }
        } catch (Exception e) {
            Logger2.logError("LocationProvider", e);
        }
        return NetworkType.UNKNOWN;
    }

    /**
     * MCC and MNC of the SIM operator, e.g. "46000"; empty when unknown.
     */
    public static String getCarrierCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // A missing service and a null operator both give "" rather than null.
        return operator == null ? "" : operator;
    }

    public static long getTotalDiskBytes() {
        // A new StatFs reads the filesystem holding the app's data directory on every call.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableDiskBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
