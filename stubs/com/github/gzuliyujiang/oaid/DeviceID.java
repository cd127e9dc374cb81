// Stand-in for the Android_CN_OAID library's DeviceID: there is no OAID provider on this host, so
// getOAID answers through onOAIDGetError.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new IllegalStateException("no OAID provider"));
    }
}
