/*
 * Hosts a full-screen short-video feed and shows rewarded ads when the feed asks for them.
 * onCreate parses a JSON config from the intent and clamps two of its values. It then builds a
 * video configuration and starts a loader, with this activity as the listener. The loader calls
 * back either with a fragment, which fills the container, or with an error, which finishes the
 * activity. Playback callbacks and ad requests are forwarded as events through Tosin.sendDjxEvent,
 * and onDestroy releases the loader.
 */
package com.lt.plugin.tosin;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.evvitra.ad.inland.support.DjxConfig;

import com.lt.plugin.GeneralFullscreenActivityBase;
import com.lt.plugin.Tools;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.DjxVideoData;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener;
import com.teltalor.sdk.loadAd.videodjx.LoadDjxVideo;
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;

public class DjxActivity extends GeneralFullscreenActivityBase implements VideoDjxListener {
    /**
     * Parsed in onCreate and read later by loadAdCallBack for the loading text and the reward ad
     * id.
     */
    public DjxConfig adConfig;
    /**
     * Created only once onCreate has a valid config, so it is still null if the activity finished
     * early.
     */
    public LoadDjxVideo videoLoader;

    // Shows a rewarded ad and reports on close whether the reward was verified
    @Override
    public void loadAdCallBack(int type, @NonNull AdCallBackListener callBackListener) {
        // The dialog stays up until the reward ad either loads or fails to load.
        Dialog dialog = Tools.progress(this, adConfig.loadingReward);
        Tosin.instance.loadRewardAd(adConfig.reward, this, new RewardVideoListener() {
            // Set only by onRewardVerify, so an ad closed before verification reports false on
            // close.
            public boolean isOk = false;
            // A show error answers the caller, so a later close does not answer a second time.
            public boolean answered = false;

            @Override
            public void onLoadFail(@Nullable AdError adError) {
                Tools.progressDismiss(dialog);
                // A load failure answers false at once, since no show or close callbacks follow.
                callBackListener.rewardCallBack(type, false);
            }

            @Override
            public void onLoadSuccess() {
                Tools.progressDismiss(dialog);
            }

            @Override
            public void onADShow() {
                callBackListener.adShow();
            }

            @Override
            public void onADShowError(@NonNull String s) {
                answered = true;
                callBackListener.rewardCallBack(type, false);
            }

            @Override
            public void onAdClose() {
                if (!answered) callBackListener.rewardCallBack(type, isOk);
            }

            @Override
            public void onRewardVerify() {
                isOk = true;
            }

            @Override
            public void onExposure() {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
        // This event is sent as soon as the load has started, before any of the listener's
        // outcomes arrive.
        Tosin.sendDjxEvent("loadAdCallBack", Tools.keyValue(1)
                .put("type", type).getKv());
    }

    @Override
    public void loadDjxVideoError(@NonNull String s) {
        Tosin.sendDjxEvent("loadDjxVideoError", s);
        // Without a feed fragment there is nothing to show, so the activity closes.
        finish();
    }

    @Override
    public void loadDjxVideoSuccess(@NonNull Fragment fragment) {
        // commitAllowingStateLoss lets this load callback complete even if it arrives after the
        // activity's state was saved, where commit() would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .commitAllowingStateLoss();
        Tosin.sendDjxEvent("loadDjxVideoSuccess", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty extra, or JSON that does not parse, finishes the activity before any
        // loader is built.
        String json = getIntent().getStringExtra("k_extra");
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        adConfig = Tools.fromJson(json, DjxConfig.class);
        if (adConfig == null) {
            finish();
            return;
        }
        // freeSet must be in 1..10, and anything outside falls back to 10: for example, 0 or 12
        // becomes 10, while 5 is kept.
        if (adConfig.freeSet < 1 || adConfig.freeSet > 10) {
            adConfig.freeSet = 10;
        }
        // rewardDuration must be in 30..60 seconds, and anything outside becomes 60: for example,
        // 20 becomes 60.
        if (adConfig.rewardDuration < 30 || adConfig.rewardDuration > 60) {
            adConfig.rewardDuration = 60;
        }
        // The duration is passed in milliseconds, so 45 seconds becomes 45000.
        VideoConfig videoConfig = new VideoConfig.Builder()
                .configJson("plugin_tosin_djx.json")
                .setDraw(adConfig.isDraw)
                .setFreeSet(adConfig.freeSet)
                .setShowBack(adConfig.isShowBack)
                .setShowReward(adConfig.isShowReward)
                .setRewardDuration(adConfig.rewardDuration * 1000L)
                .setTeenagerMode(adConfig.isTeenagerMode)
                .build();
        // The activity is both the loader's context and the listener that receives the fragment,
        // the error and the playback callbacks.
        videoLoader = new LoadDjxVideo(this, videoConfig);
        videoLoader.loadVideo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the early-finish paths in onCreate, and clearing the field keeps
        // the loader from being destroyed twice.
        if (videoLoader != null) {
            videoLoader.destory();
            videoLoader = null;
        }
    }

    @Override
    public boolean isCloseButtonHidden() {
        return true;
    }

    @Override
    public void onVideoPageChange(@NonNull DjxVideoData djxVideoData) {
        Tosin.sendDjxEvent("onVideoPageChange", djxVideoData.getContenItem());
    }

    @Override
    public void onVideoPlayCompleted(@NonNull DjxVideoData djxVideoData) {
        Tosin.sendDjxEvent("onVideoPlayCompleted", djxVideoData.getContenItem());
    }

    @Override
    public void onVideoPlayError(@NonNull DjxVideoData djxVideoData, @NonNull String s) {
        // This event carries a two-key map with the content item and the error message.
        Tosin.sendDjxEvent("onVideoPlayError", Tools.keyValue(2)
                .put("ad", djxVideoData.getContenItem()).put("error", s).getKv());
    }

    @Override
    public void onVideoPlayPaused(@NonNull DjxVideoData djxVideoData) {
        Tosin.sendDjxEvent("onVideoPlayPaused", djxVideoData.getContenItem());
    }

    @Override
    public void onVideoPlayResume(@NonNull DjxVideoData djxVideoData) {
        Tosin.sendDjxEvent("onVideoPlayResume", djxVideoData.getContenItem());
    }

    @Override
    public void onVideoPlayStart(@NonNull DjxVideoData djxVideoData) {
        Tosin.sendDjxEvent("onVideoPlayStart", djxVideoData.getContenItem());

    }
}
