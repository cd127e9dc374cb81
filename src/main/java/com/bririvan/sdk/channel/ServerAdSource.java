/*
 * Requests one ad of a fixed format from the ad server, posting the request id, code id, format,
 * user id and extra data, then builds a DMTemplateAdImpl from the answer's price and title. Both
 * load methods call request directly, so they return only after the server answers. Any exception
 * becomes onFailed with its message; on success the bid info is valid for thirty minutes.
 */
package com.bririvan.sdk.channel;

import android.content.Context;

import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.callback.ChannelRequestCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.net.AdServer;
import com.bririvan.sdk.platform.DMTemplateAdImpl;
import com.bririvan.sdk.report.AdReporter;

import org.json.JSONObject;

/**
 * The SDK's own channel: asks the ad server for an ad of one format and builds it from the answer
 * (code 0 with price and title, or an error code and message).
 */
public class ServerAdSource implements AdSource {
    /** How long a loaded ad stays valid in a pool. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;
    /**
     * Sent with every request as the format field and passed to each built ad.
     */
    private final String format;

    public ServerAdSource(String format) {
        this.format = format;
    }

    @Override
    public String getChannelName() {
        // Appears as the channel part of CachedAd.toString, for example DM:code1:120.
        return "DM";
    }

    private DMTemplateAdImpl request(Context context, DMAdConfig config) throws Exception {
        JSONObject body = new JSONObject()
                .put("requestId", config.getRequestId())
                .put("codeId", config.getCodeId())
                .put("format", format)
                .put("userId", config.getThirdUserId())
                .put("extra", config.getExtraData());
        JSONObject answer = AdServer.post("/dm/ad", body);
        // A missing code reads as -1 and fails like a nonzero one; code 3 with msg no fill fails
        // as 3:no fill.
        if (answer.optInt("code", -1) != 0) {
            throw new Exception(answer.optInt("code") + ":" + answer.optString("msg"));
        }
        return new DMTemplateAdImpl(context, format, config.getCodeId(), answer.optLong("price"),
                answer.optString("title"));
    }

    @Override
    public void load(Context context, DMAdConfig config, AdReporter reporter, boolean isCacheRequest, AdLoadCallback callback) {
        try {
            DMTemplateAdImpl ad = request(context, config);
            // The bid price is read back from the built ad, so the bid info and the ad carry the
            // same price.
            callback.onSuccess(ad, new AdBidInfo(config.getCodeId(), ad.getBidPrice(), VALID_MILLIS));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text null, so onFailed never receives
            // null.
            callback.onFailed(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void load(Context context, DMAdConfig config, AdReporter reporter, boolean isCacheRequest, ChannelRequestCallback callback) {
        try {
            DMTemplateAdImpl ad = request(context, config);
            // The same DMTemplateAdImpl is passed where a DMNativeAd is expected, so one class
            // serves both callbacks.
            callback.onSuccess(ad, new AdBidInfo(config.getCodeId(), ad.getBidPrice(), VALID_MILLIS));
        } catch (Exception e) {
            callback.onFailed(String.valueOf(e.getMessage()));
        }
    }
}
