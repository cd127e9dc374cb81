/*
 * Loads a splash ad for the given code id and, once it loads, reports its ecpm and order number
 * and shows it in the supplied container. Every SDK callback is forwarded as a splash event. Load
 * and show outcomes are passed to the base class through onLoadResult, and a click or dismiss
 * finishes the activity.
 */
package com.lt.plugin.tosin;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.Tools;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

public class SplashActivity extends SplashActivityBase {
    @Override
    public void showAd(final ViewGroup container, String adId, int savedInstanceState) {
        SplashConfig splash = new SplashConfig.Builder()
                .codeId(adId)
                .build();
        final SplashAd splashAd = new SplashAd(this, splash);
        splashAd.loadSplash(new SplashListener() {
            @Override
            public void onLoadFail(@Nullable AdError adError) {
                Tosin.sendSplashEvent("onLoadFail", adError);
                // Load or show failures report false, while load success, show and exposure all
                // report true, so a single ad can report true more than once.
                SplashActivity.this.onLoadResult(false);
            }

            @Override
            public void onLoadSuccess() {
                Tosin.sendSplashEvent("onLoadSuccess", Tools.keyValue(2)
                        .put("ecpm", splashAd.getEcpm())
                        .put("orderNo", splashAd.getOrderNo()).getKv());
                // Success is reported before showAd is asked to draw into the container.
                SplashActivity.this.onLoadResult(true);
                splashAd.showAd(container);
            }

            @Override
            public void onShow() {
                Tosin.sendSplashEvent("onShow", null);
                SplashActivity.this.onLoadResult(true);
            }

            @Override
            public void onShowFail(@NonNull String s) {
                Tosin.sendSplashEvent("onShowFail", s);
                SplashActivity.this.onLoadResult(false);
            }

            @Override
            public void onExposure() {
                Tosin.sendSplashEvent("onExposure", null);
                SplashActivity.this.onLoadResult(true);
            }

            @Override
            public void onClicked() {
                Tosin.sendSplashEvent("onClicked", null);
                // A click finishes the activity in the same way a dismiss does.
                SplashActivity.this.finish();
            }

            @Override
            public void onDismiss() {
                Tosin.sendSplashEvent("onDismiss", null);
                SplashActivity.this.finish();
            }
        });
    }
}
