/*
 * Plugin contract for scanning. decodeQRCode turns a Bitmap into a String synchronously. Both scan
 * forms return their text through a callback, and they also take a permissions callback that
 * receives the screen and the success callback.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.Bitmap;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.BiCallback;
import cn.evvitra.ad.inland.support.ScanConfig;
import cn.evvitra.ad.inland.support.UnaryCallback;

public interface IScan extends PluginContract {
    String decodeQRCode(Context context, Bitmap bitmap);
    void scan(ActivityBase activityBase, ScanConfig scanConfig, UnaryCallback<String> callback, BiCallback<ActivityBase, UnaryCallback<String>> permissions);
    void scan(ActivityBase activityBase, UnaryCallback<String> success, BiCallback<ActivityBase, UnaryCallback<String>> permissions);
}
