/*
 * A channel the loaders bid across: a name, plus two load methods, one for template ads and one
 * for native ads, each answering through its own callback.
 */
package com.bririvan.sdk.channel;

import android.content.Context;

import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.callback.ChannelRequestCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.report.AdReporter;

/**
 * One channel the aggregate loaders bid across.
 */
public interface AdSource {
    String getChannelName();

    void load(Context context, DMAdConfig config, AdReporter reporter, boolean isCacheRequest, AdLoadCallback callback);

    void load(Context context, DMAdConfig config, AdReporter reporter, boolean isCacheRequest, ChannelRequestCallback callback);
}
