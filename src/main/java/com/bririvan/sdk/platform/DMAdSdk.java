/*
 * Gives the app one shared entry point that loads a template ad per format and hands the result
 * back on the main thread. Each load builds a new loader over one server channel named after the
 * format. It wraps the app's listener so that success and failure are posted to a main-looper
 * Handler. Splash and reward loads also attach the app's listener to the ad before posting, so the
 * ad can later report render success to it. Interaction ads go through CacheTemplateAdLoader, and
 * the other formats through TemplateAdLoader.
 */
package com.bririvan.sdk.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririvan.sdk.aggregate.CacheTemplateAdLoader;
import com.bririvan.sdk.aggregate.TemplateAdLoader;
import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.channel.ServerAdSource;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.Collections;
import java.util.List;

/**
 * Entry point of the DM SDK: each template format is loaded through the aggregate loaders, and
 * the result reaches the app's listener on the main thread.
 */
public class DMAdSdk {
    private static final DMAdSdk INSTANCE = new DMAdSdk();
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread, whatever thread
     * the loader reports from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DMAdSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a one-element unmodifiable list, so each format is served by a single
     * ServerAdSource.
     */
    private static List<AdSource> channels(String format) {
        return Collections.singletonList(new ServerAdSource(format));
    }

    public void loadSplashAdTemplate(Context context, DMAdConfig config, DMSplashAdListener listener) {
        new TemplateAdLoader().loadTemplateAd(context, config, channels("splash"), new DMLoadTemplateAdListener() {
            // Stores the app's listener on the ad and then posts onLoadSuccess; the ad must be a
            // DMTemplateAdImpl or the cast throws. The store comes first, so a startRender called
            // inside onLoadSuccess already finds the listener.
            @Override
            public void onSuccess(DMTemplateAd ad) {
                ((DMTemplateAdImpl) ad).splashLoadListener = listener;
                main.post(() -> listener.onLoadSuccess(ad));
            }

            @Override
            public void onFailed(int code, String msg) {
                main.post(() -> listener.onLoadFail(code, msg));
            }
        });
    }

    public void loadRewardVideoAdTemplate(Context context, DMAdConfig config, DMRewardAdListener listener) {
        new TemplateAdLoader().loadTemplateAd(context, config, channels("reward"), new DMLoadTemplateAdListener() {
            // Uses the same order as the splash path: the reward listener is attached before
            // onLoadSuccess is posted.
            @Override
            public void onSuccess(DMTemplateAd ad) {
                ((DMTemplateAdImpl) ad).rewardLoadListener = listener;
                main.post(() -> listener.onLoadSuccess(ad));
            }

            @Override
            public void onFailed(int code, String msg) {
                main.post(() -> listener.onLoadFail(code, msg));
            }
        });
    }

    public void loadFeedAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener) {
        new TemplateAdLoader().loadTemplateAd(context, config, channels("feed"), onMain(listener));
    }

    public void loadInteractionAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener) {
        new CacheTemplateAdLoader().loadAd(context, config, channels("interaction"), onMain(listener));
    }

    /**
     * Wraps a listener so both outcomes run on the main thread; the feed and interaction loads use
     * it.
     */
    private DMLoadTemplateAdListener onMain(DMLoadTemplateAdListener listener) {
        return new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd ad) {
                main.post(() -> listener.onSuccess(ad));
            }

            @Override
            public void onFailed(int code, String msg) {
                main.post(() -> listener.onFailed(code, msg));
            }
        };
    }
}
