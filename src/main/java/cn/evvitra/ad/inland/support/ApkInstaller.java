package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import java.io.File;

/**
 * Colour parsing for the shell's configs and the hand-over of a downloaded APK to the installer.
 */
public class ApkInstaller {
    /** The colour of a "#RRGGBB" or "#AARRGGBB" text, or def when it is empty or not a colour. */
    public static int parseColor(String color, int def) {
        try {
            return color == null || color.isEmpty() ? def : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(TempFileProvider.uriFor(context, apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("ApkInstaller", "no installer for " + apk, e);
        }
    }
}
