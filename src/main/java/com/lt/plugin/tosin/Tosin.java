/*
 * Bridges an ad SDK to JavaScript calls. init reads the app id, splash code id, debug flag and
 * personal-ad flag from SharedPreferences, falls back to string resources where a value is
 * missing, and then starts TosinSDK. The public methods that take a JSONObject, an ActivityBase
 * and a JsCallback parse their request and start banner, interstitial, splash, reward or Djx
 * screens. Every SDK listener callback is re-emitted through onEventData under a channel name such
 * as "banner" or "reward". setMedia and setCustomController store settings that the next init
 * reads, and mediaConfig holds the state that these methods share.
 */
package com.lt.plugin.tosin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evvitra.ad.inland.support.TosinMediaConfig;
import cn.evvitra.ad.inland.support.DjxConfig;
import cn.evvitra.ad.inland.support.PermissionConfig;
import cn.evvitra.ad.inland.support.JsCallback;
import cn.evvitra.ad.inland.support.AdRequestConfig;
import cn.evvitra.ad.inland.support.PermissionController;
import cn.evvitra.ad.inland.support.BannerLayout;
import cn.evvitra.ad.inland.support.SplashPlugin;
import cn.evvitra.ad.inland.support.BannerRequest;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.Tools;
import com.lt.plugin.JsPluginBase;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.bannerAd.BannerAd;
import com.teltalor.sdk.loadAd.bannerAd.BannerListener;
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig;
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener;
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import org.json.JSONObject;

/**
 * Tosin 广告插件
 */
public class Tosin extends JsPluginBase implements IPluginApplicationInit, SplashPlugin {
    /**
     * Holds the most recently constructed plugin. The static send methods route through it and
     * silently drop events while it is still null.
     */
    public static Tosin instance;

    /**
     * Lets code that holds no plugin reference emit events on the "splash" channel.
     */
    public static void sendSplashEvent(String eventName, Object data) {
        if (instance != null)
            instance.onEventData("splash", eventName, data);
    }

    /**
     * Same as sendSplashEvent, but events go out on the "djx" channel.
     */
    public static void sendDjxEvent(String eventName, Object data) {
        if (instance != null)
            instance.onEventData("djx", eventName, data);
    }

    /**
     * Filled by init and read by showSplashAD, splash and getMedia. The SDK callbacks flip
     * initSuccess asynchronously, and setMedia changes only personalAd in memory; its other fields
     * update here only on the next init.
     */
    public final TosinMediaConfig mediaConfig = new TosinMediaConfig();

    /**
     * Each construction replaces the static instance, so the static event helpers go to the newest
     * plugin.
     */
    public Tosin() {
        instance = this;
    }

    public static TosinMediaConfig getConfig(Tosin tosin) {
        return tosin.mediaConfig;
    }

    /**
     * Unlike splash(), this checks only that init reached the SDK init call, not that the SDK
     * reported success. It uses a fixed 5000 ms timeout and the bottom flag from resources.
     * Returning false tells the caller that no splash was started.
     */
    @Override
    public boolean showSplashAD(ActivityBase activity) {
        //已经初始化 而且 获取到了 广告id
        if (initialized && !TextUtils.isEmpty(mediaConfig.splashCodeId)) {
            SplashActivityBase.show(activity, SplashActivity.class,
                    activity.getResources().getBoolean(R.bool.p_tosin_bottom), 5000,
                    mediaConfig.splashCodeId);
            return true;
        }
        return false;
    }

    /**
     * 自定义控制
     */
    public final PermissionConfig loadCustomController(Context context) {
        // A stored JSON string takes priority; a missing or empty one falls back to the bundled
        // raw resource, so getCustomController and init always see one of the two.
        String json = getSharedPreferences(context)
                .getString("p_tosin_custom_controller", null);
        if (TextUtils.isEmpty(json))
            json = Tools.loadRawResourceString(context, R.raw.tosin_custom_controller);
        return Tools.fromJson(json, PermissionConfig.class);
    }

    /**
     * Starts at -1 and is replaced by the id of the first banner container, so later banner calls
     * pass the same container back to the layout.
     */
    public int containerId = -1;
    /**
     * Becomes true only once init has passed a positive appId to TosinSDK. It stays true even if
     * onInitFail fires later.
     */
    public boolean initialized = false;

    /**
     * 初始化媒体
     *
     * @param activity Application
     */
    @Override
    public void init(Application activity) {
        // A null Application leaves all config untouched and initialized false.
        if (activity != null) {
            // Reset before a new init so a success flag from an earlier run does not survive.
            mediaConfig.initSuccess = false;
            //Tosin app id
            mediaConfig.appId = getSharedPreferences(activity).getLong(TOSIN_APP_ID, 0);
            // A stored id below 1 (0 when the key is absent) falls back to the string resource. A
            // non-numeric resource throws; appId is then 0 and the exception message is kept for
            // getMedia and splash.
            if (mediaConfig.appId < 1) {
                try {
                    mediaConfig.appId = Long.parseLong(activity.getString(R.string.p_tosin_app_id));
                } catch (Exception e) {
                    mediaConfig.appId = 0L;
                    mediaConfig.initErrMsg = e.getMessage();
                    e.printStackTrace();
                }
            }

            //启动广告位 id
            mediaConfig.splashCodeId = getSharedPreferences(activity).getString(TOSIN_SPLASH_ID, null);
            //debug
            mediaConfig.debug = getSharedPreferences(activity).getBoolean("p_tosin_debug", false);
            //个性化广告
            mediaConfig.personalAd = getSharedPreferences(activity).getBoolean("p_tosin_personal_ad",true);

            // A null or empty stored splash id falls back to the string resource.
            if (TextUtils.isEmpty(mediaConfig.splashCodeId))
                mediaConfig.splashCodeId = activity.getString(R.string.p_tosin_splash_id);

            // With appId 0, the SDK is never initialized, so initialized and initSuccess stay
            // false; splash() then answers "sdk init failed " followed by initErrMsg, for example
            // "sdk init failed null".
            if (mediaConfig.appId > 0) {
                // The permission settings chosen by loadCustomController are wrapped in a
                // PermissionController and passed to the SDK at init.
                PermissionConfig config = loadCustomController(activity);
                TosinInitConfig initConfig = new TosinInitConfig.Builder()
                        .appId(mediaConfig.appId)
                        .isDebug(mediaConfig.debug)
                        .customController(new PermissionController(config))
                        .build();
                // The result arrives later through the listener, so initSuccess is false until
                // onInitSuccess runs.
                TosinSDK.getInstance().init(activity.getApplicationContext(), initConfig, new InitListener() {
                    @Override
                    public void onInitSuccess() {
                        getConfig(Tosin.this).initSuccess = true;
                        Log.d("YM-Tosin", "TosinSDK.init initSuccess");
                    }

                    @Override
                    public void onInitFail(@Nullable String s) {
                        //初始化失败
                        getConfig(Tosin.this).initSuccess = false;
                        getConfig(Tosin.this).initErrMsg = s;
                        Log.d("YM-Tosin", "TosinSDK.init initFail:" + s);
                    }
                });
                // Applied right after the init call, without waiting for the init callback.
                TosinSDK.getInstance().changePersonalAd(activity.getApplicationContext(),mediaConfig.personalAd);
                initialized = true;
            }
        }
    }

    /**
     * 横幅
     */
    public void banner(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // If the request does not parse, the call gets a parameter error. Any "bottom" key,
        // whatever its value, then sets top to -1 before layout.
        BannerRequest config = Tools.fromJson(jsonObject.toString(), BannerRequest.class);
        if (config == null) {
            callbackParamError(call);
            return;
        }
        //强制显示在底部
        if (jsonObject.has("bottom"))
            config.top = -1;
        //显示布局
        BannerLayout.Container container = BannerLayout.banner(activity, containerId, config);
        //移除广告
        if (config.remove) {
            // Removal is handled after the layout step has run with this config. It emits
            // onAdClose, the name the listener uses, and answers call.
            onEventData("banner", "onAdClose", null);
            callbackNull(call);
            return;
        }
        // The codeId check comes after the remove branch, so a removal request needs no codeId.
        if (TextUtils.isEmpty(config.codeId)) {
            callbackParamError(call);
            return;
        }
        // Without a container there is nowhere to place the ad, so no load is started.
        if (container == null)
            return;
        // The container id is remembered for the next banner call.
        containerId = container.getContainerId();
        BannerConfig.Builder builder = new BannerConfig.Builder().codeId(config.codeId);
        // Width and height reach the builder only when positive; 0 or negative leaves them unset.
        if (config.width > 0)
            builder.width(config.width);
        if (config.height > 0)
            builder.height(config.height);
        BannerAd bannerAd = new BannerAd(activity, builder.build());
        // Loading is asynchronous, and each listener callback is re-emitted on the "banner"
        // channel.
        bannerAd.loadBanner(new BannerListener() {
            @Override
            public void onADClick() {
                onEventData("banner", "onADClick", null);
            }

            @Override
            public void onADShow() {
                onEventData("banner", "onADShow", null);
            }

            @Override
            public void onADShowError(@Nullable String s) {
                onEventData("banner", "onADShowError", s);
            }

            @Override
            public void onLoadFail(@Nullable AdError adError) {
                onEventData("banner", "onLoadFail", adError);
            }

            @Override
            public void onLoadSuccess() {
                // The ad is placed and its container made visible before onLoadSuccess is emitted
                // with ecpm and orderNo.
                bannerAd.showAd(container.getContainer());
                container.show(null);
                onEventData("banner", "onLoadSuccess", Tools.keyValue(2)
                        .put("ecpm", bannerAd.getEcpm())
                        .put("orderNo", bannerAd.getOrderNo())
                        .getKv());
            }

            @Override
            public void onAdClose() {
                // The container is removed before onAdClose is emitted.
                container.remove();
                onEventData("banner", "onAdClose", null);
            }
        });
        // The call is answered as soon as loading starts; load results reach JavaScript only as
        // events.
        callbackNull(call);
    }

    /**
     * 插屏
     */
    public void interstitial(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // A request that fails to parse or has an empty codeId gets the text "missing codeId".
        AdRequestConfig config = Tools.fromJson(jsonObject.toString(), AdRequestConfig.class);
        if (config == null || TextUtils.isEmpty(config.codeId)) {
            callbackText("missing codeId", call);
            return;
        }
        InterstitialConfig config1 = new InterstitialConfig.Builder()
                .codeId(config.codeId)
                .build();
        InterstitialAd interstitialAd = new InterstitialAd(activity, config1);
        interstitialAd.loadInterstitial(new InterstitialListener() {
            @Override
            public void onADClick() {
                onEventData("interstitial", "onADClick", null);
            }

            @Override
            public void onAdClose() {
                onEventData("interstitial", "onAdClose", null);
            }

            @Override
            public void onExposure() {
                onEventData("interstitial", "onExposure", null);
            }

            @Override
            public void onLoadFail(@Nullable AdError adError) {
                onEventData("interstitial", "onLoadFail", adError);
            }

            @Override
            public void onLoadSuccess() {
                // The ad is shown as soon as it loads, and then onLoadSuccess is emitted with ecpm
                // and orderNo.
                interstitialAd.showAd(activity);
                onEventData("interstitial", "onLoadSuccess", Tools.keyValue(2)
                        .put("ecpm", interstitialAd.getEcpm())
                        .put("orderNo", interstitialAd.getOrderNo())
                        .getKv());

            }

            @Override
            public void onShow() {
                onEventData("interstitial", "onShow", null);
            }

            @Override
            public void onShowError(@NonNull String s) {
                onEventData("interstitial", "onShowError", s);
            }
        });
        // The call is answered before any listener callback fires.
        callbackNull(call);
    }

    /**
     * 启动
     */
    public void splash(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // This needs initSuccess from the SDK callback, a stricter check than the initialized flag
        // used by showSplashAD.
        if (!mediaConfig.initSuccess) {
            callbackText("sdk init failed " + mediaConfig.initErrMsg, call);
            return;
        }
        AdRequestConfig config = Tools.fromJson(jsonObject.toString(), AdRequestConfig.class);
        if (config == null || TextUtils.isEmpty(config.codeId)) {
            callbackText("missing codeId", call);
        } else {
            // Timeouts below 2000 ms become 5000. For example, 1500 becomes 5000, a missing value
            // (0) becomes 5000, and 3000 is kept.
            if (config.timeout < 2000)
                config.timeout = 5000;
            SplashActivityBase.show(activity, SplashActivity.class,
                    activity.getResources().getBoolean(R.bool.p_tosin_bottom),
                    config.timeout, config.codeId);
            callbackNull(call);
        }
    }


    /**
     * 广告奖励
     */
    public void reward(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        AdRequestConfig config = Tools.fromJson(jsonObject.toString(), AdRequestConfig.class);
        if (config == null || TextUtils.isEmpty(config.codeId)) {
            callbackText("missing codeId", call);
        } else {
            // No listener is passed, so the caller learns the outcome only through "reward"
            // events.
            loadRewardAd(config, activity, null);
            callbackNull(call);
        }
    }

    /**
     * 打开 Djx 页面
     */
    public void djx(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        //djx
        boolean bool = activity.getResources().getBoolean(R.bool.p_tosin_has_djx);
        // This boolean resource gates Djx before the request is parsed.
        if (!bool) {
            callbackText("no djx json configuration", call);
            return;
        }
        DjxConfig config = Tools.fromJson(jsonObject.toString(), DjxConfig.class);
        // Djx needs a nested reward object with a non-empty codeId.
        if (config == null || config.reward == null || TextUtils.isEmpty(config.reward.codeId)) {
            callbackText("missing reward.codeId", call);
        } else {
            Intent intent = new Intent(activity, DjxActivity.class);
            // The parsed config is serialized again and handed to DjxActivity under the "k_extra"
            // key.
            intent.putExtra("k_extra", Tools.toJson(config));
            activity.startActivity(intent);
            callbackNull(call);
        }
    }

    /**
     * 广告奖励
     *
     * @param callback 回调
     */
    public void loadRewardAd(AdRequestConfig config, ActivityBase activity, @Nullable RewardVideoListener callback) {
        // userId and extraData from the request are passed to the reward video config.
        RewardVideoConfig rewardConfig = new RewardVideoConfig.Builder().codeId(config.codeId)
                .setUserId(config.userId).setExtraData(config.extraData).build();
        RewardVideoAd rewardAd = new RewardVideoAd(activity, rewardConfig);
        // Each callback first forwards to the optional listener and then emits the matching
        // "reward" event.
        rewardAd.loadRewardVideo(new RewardVideoListener() {
            @Override
            public void onADClick() {
                if (callback != null)
                    callback.onADClick();
                onEventData("reward", "onADClick", null);
            }

            @Override
            public void onADShow() {
                if (callback != null)
                    callback.onADShow();
                onEventData("reward", "onADShow", null);
            }

            @Override
            public void onADShowError(@NonNull String s) {
                if (callback != null)
                    callback.onADShowError(s);
                onEventData("reward", "onADShowError", s);
            }

            @Override
            public void onAdClose() {
                if (callback != null)
                    callback.onAdClose();
                onEventData("reward", "onAdClose", null);
            }

            @Override
            public void onExposure() {
                if (callback != null)
                    callback.onExposure();
                onEventData("reward", "onExposure", null);
            }

            @Override
            public void onLoadFail(@Nullable AdError adError) {
                if (callback != null)
                    callback.onLoadFail(adError);
                onEventData("reward", "onLoadFail", adError);
            }

            @Override
            public void onLoadSuccess() {
                // The ad is shown before the listener and the event hear about the successful
                // load.
                rewardAd.showAd(activity);
                if (callback != null)
                    callback.onLoadSuccess();
                onEventData("reward", "onLoadSuccess", Tools.keyValue(2)
                        .put("ecpm", rewardAd.getEcpm())
                        .put("orderNo", rewardAd.getOrderNo())
                        .getKv());
            }

            @Override
            public void onRewardVerify() {
                if (callback != null)
                    callback.onRewardVerify();
                onEventData("reward", "onRewardVerify", null);
            }

            @Override
            public void onVideoComplete() {
                if (callback != null)
                    callback.onVideoComplete();
                onEventData("reward", "onVideoComplete", null);
            }
        });
    }

    /**
     * 配置媒体,将会影响sdk的初始化
     */
    public void setMedia(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // Only non-null fields are written, so omitted keys keep their stored values. An
        // unparsable request becomes an empty config that writes nothing.
        TosinMediaConfig config = Tools.fromJson(jsonObject.toString(), TosinMediaConfig.class);
        if (config == null)
            config = new TosinMediaConfig();
        SharedPreferences.Editor editor = getSharedPreferences(activity).edit();
        //应用id
        if (config.appId != null)
            editor.putLong(TOSIN_APP_ID, config.appId);
        //开屏广告位id
        if (config.splashCodeId != null)
            editor.putString(TOSIN_SPLASH_ID, config.splashCodeId);
        //debug
        if (config.debug != null)
            editor.putBoolean("p_tosin_debug", config.debug);

        //个性化广告
        if (config.personalAd != null) {
            //立即生效
            TosinSDK.getInstance().changePersonalAd(activity.getApplicationContext(),config.personalAd);
            // personalAd is the only setting applied at once, to both the SDK and memory. appId,
            // splashCodeId and debug take effect at the next init.
            mediaConfig.personalAd = config.personalAd;
            editor.putBoolean("p_tosin_personal_ad", config.personalAd);
        }
        // apply() writes asynchronously and does not report failure.
        editor.apply();
        callbackNull(call);
    }

    /**
     * 获取媒体配置
     */
    public void getMedia(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // appId is concatenated with "" so it reaches JavaScript as text, for example 123 becomes
        // "123". initErrMsg exposes the last parse or init failure message.
        callbackJson(Tools.keyValue(6)
                .put("appId", mediaConfig.appId + "")
                .put("splashCodeId", mediaConfig.splashCodeId)
                .put("debug", mediaConfig.debug)
                .put("personalAd",mediaConfig.personalAd)
                .put("initSuccess",mediaConfig.initSuccess)
                .put("initErrMsg",mediaConfig.initErrMsg)
                .getKv(), call);
    }

    /**
     * 配置自定义控制
     */
    public void setCustomController(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // Input that does not parse is ignored and the stored value stays, but the call is still
        // answered with null.
        PermissionConfig permissionConfig = Tools.fromJson(jsonObject.toString(), PermissionConfig.class);
        if (permissionConfig != null) {
            getSharedPreferences(activity).edit()
                    .putString("p_tosin_custom_controller", Tools.toJson(permissionConfig))
                    .apply();
        }
        callbackNull(call);
    }

    /**
     * 自定义控制
     */
    public void getCustomController(JSONObject jsonObject, ActivityBase activity, JsCallback call) {
        // Returns the effective settings: the stored JSON if present, otherwise the raw resource
        // default.
        PermissionConfig permissionConfig = loadCustomController(activity);
        callbackJson(permissionConfig, call);
    }

    /**
     * This key is shared by init, which reads it, and setMedia, which writes it.
     */
    private final static String TOSIN_APP_ID = "p_tosin_app_id";
    /**
     * Same pairing as TOSIN_APP_ID, for the splash code id.
     */
    private final static String TOSIN_SPLASH_ID = "p_tosin_splash_id";
}
