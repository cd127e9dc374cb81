/*
 * Bundles one served ad's bid with the adapter that shows it, and holds the static steps of an ad
 * request. requestAds builds a request bean that includes the battery level and serialises it with
 * short keys. It then sends the bean and parses the reply in two passes: first the outer result
 * and message, then each ad with its tracking sources. handlerAd picks an adapter for one source,
 * fills a Bundle and starts the adapter; getAgDataBeanPosition tells a caller which source to try
 * after one fails. initDownloadPath and registerBatteryReceiver set process-wide state: the video
 * cache folder and the battery level.
 */
package com.jalnotra.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.adapter.AdViewAdapter;
import com.jalnotra.ad.adapter.instl.KdInterstitialAdapter;
import com.jalnotra.collector.bean.AdBidInfo;
import com.jalnotra.collector.bean.AdResponse;
import com.jalnotra.collector.bean.AdTrackingBean;
import com.jalnotra.collector.bean.ApplyBean;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.StorageConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One loaded ad (its bid and the adapter that serves it), and the SDK's request, parsing and
 * adapter helpers.
 */
public class AdItem {
    public static final int AD_TYPE_BANNER = 0;
    public static final int AD_TYPE_INSTL = 1;
    public static final int AD_TYPE_SPREAD = 4;
    public static final int AD_TYPE_NATIVE = 5;
    /**
     * Stays -1 until the first battery broadcast arrives, so requests made earlier carry -1.
     */
    private static int batteryLevel = -1;
    private static BroadcastReceiver batteryReceiver;

    private final AdBidInfo adBidInfo;
    private final AdAdapter adAdapter;

    public AdItem(AdBidInfo adBidInfo, AdAdapter adAdapter) {
        this.adBidInfo = adBidInfo;
        this.adAdapter = adAdapter;
    }

    public AdBidInfo getAdBidInfo() {
        return adBidInfo;
    }

    public AdAdapter getAdAdapter() {
        return adAdapter;
    }

    /** Sets the folder cached videos go to. */
    public static void initDownloadPath(Context context) {
        // The folder is created if it is missing, and the stored path ends with a separator, so
        // file names can be appended directly.
        File dir = new File(context.getCacheDir(), "adview_video");
        dir.mkdirs();
        StorageConfig.DOWNLOAD_VIDEO_PATH = dir.getAbsolutePath() + File.separator;
    }

    /** Keeps the battery level, which requests carry, up to date. */
    public static synchronized void registerBatteryReceiver(Context context) {
        // The synchronized check means the receiver is registered at most once per process, even
        // when callers race.
        if (batteryReceiver != null) return;
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
        };
        // Registered on the application context, so it outlives any single activity.
        context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static ApplyBean initCommonApplyBean(Context context, String appId, String posId, int bundleId, int sdkType) {
        ApplyBean apply = new ApplyBean();
        apply.setAppId(appId);
        apply.setPosId(posId);
        apply.setBundleId(bundleId);
        apply.setSdkVersion(AdLogger.VERSION_2);
        apply.setPackageName(context.getPackageName());
        apply.setUserAgent(AdLogger.getUserAgent(context));
        apply.setBattery(batteryLevel);
        apply.setTime(System.currentTimeMillis());
        return apply;
    }

    public static String getApplyInfoContent(ApplyBean apply) {
        // On Android, org.json drops a key whose object value is null, so unset string fields are
        // left out rather than sent as null; if building fails, the method returns "{}".
        try {
            return new JSONObject()
                    .put("appId", apply.getAppId())
                    .put("posId", apply.getPosId())
                    .put("bundleId", apply.getBundleId())
                    .put("at", apply.getAdType())
                    .put("ac", apply.getAdCount())
                    .put("token", apply.getToken())
                    .put("sdkVer", apply.getSdkVersion())
                    .put("pkg", apply.getPackageName())
                    .put("ua", apply.getUserAgent())
                    .put("battery", apply.getBattery())
                    .put("time", apply.getTime())
                    .toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** The outer reply: result ("res"), message ("mg") and the ads array ("ad") as text. */
    public static AdResponse parseBIDOuterJson(String response) {
        AdResponse ar = new AdResponse();
        // If the reply is not JSON, the bean is returned with only the fields set before the
        // failure; a bean, never null, is returned either way.
        try {
            JSONObject json = new JSONObject(response);
            ar.setResult(json.optInt("res"));
            ar.setMsg(json.optString("mg"));
            JSONArray ads = json.optJSONArray("ad");
            // The ads array is kept as text for parseFromAds; a missing array gives null ads and a
            // count of 0.
            ar.setAds(ads == null ? null : ads.toString());
            ar.setCount(ads == null ? 0 : ads.length());
        } catch (Exception e) {
            AdLogger.logInfo("parseBIDOuterJson " + e);
        }
        return ar;
    }

    public static List<AdBidInfo> parseFromAds(String ads, int sdkType) {
        List<AdBidInfo> list = new ArrayList<>();
        // Null or empty text gives an empty list, never null.
        if (TextUtils.isEmpty(ads)) return list;
        try {
            // A bad entry stops the loop but keeps the ads before it: for three entries where the
            // second is not an object, the list holds one ad.
            JSONArray array = new JSONArray(ads);
            for (int i = 0; i < array.length(); i++) {
                list.add(parseAd(array.getJSONObject(i), new AdBidInfo()));
            }
        } catch (Exception e) {
            AdLogger.logInfo("parseFromAds " + e);
        }
        return list;
    }

    private static AdBidInfo parseAd(JSONObject ad, AdBidInfo bean) {
        // optString gives "" for a missing key unless null is passed as the fallback. So adi, ti,
        // st, img, dai and al become empty strings, while vs, vast, xs, cb, nurl and lurl stay
        // null. ecpm, at and vt default to 0, and cs and ds to 1.
        bean.setAdId(ad.optString("adi"));
        bean.setEcpm(ad.optLong("ecpm"));
        bean.setAdType(ad.optInt("at"));
        bean.setTitle(ad.optString("ti"));
        bean.setSubTitle(ad.optString("st"));
        bean.setImageUrl(ad.optString("img"));
        bean.setIconUrl(ad.optString("dai"));
        bean.setLink(ad.optString("al"));
        bean.setVideoBean(ad.optString("vs", null));
        bean.setVastXml(ad.optString("vast", null));
        bean.setEndHtml(ad.optString("xs", null));
        bean.setVideoValidTime(ad.optInt("vt"));
        bean.setCs(ad.optInt("cs", 1));
        bean.setDs(ad.optInt("ds", 1));
        bean.setCb(ad.optString("cb", null));
        bean.setWinUrl(ad.optString("nurl", null));
        bean.setLossUrl(ad.optString("lurl", null));
        bean.setAgDataBeanList(parseSources(ad.optJSONArray("ag")));
        return bean;
    }

    private static List<AdTrackingBean> parseSources(JSONArray ag) {
        // A missing array gives null rather than an empty list, and entries that are not objects
        // are skipped, so positions in the list can differ from positions in the JSON.
        if (ag == null) return null;
        List<AdTrackingBean> list = new ArrayList<>();
        for (int i = 0; i < ag.length(); i++) {
            JSONObject o = ag.optJSONObject(i);
            if (o == null) continue;
            AdTrackingBean b = new AdTrackingBean();
            b.setAggsrc(o.optString("aggsrc"));
            b.setAppId(o.optString("appId"));
            b.setPosId(o.optString("posId"));
            b.setImpUrls(o.optString("imp", null));
            b.setCliUrls(o.optString("cli", null));
            b.setFailUrls(o.optString("fail", null));
            list.add(b);
        }
        return list;
    }

    /** Reads the sources a failed reply offers ("ag") into bean, or a new bean when it is null. */
    public static AdBidInfo getAdData(String response, AdBidInfo bean) {
        // If the reply parses, its ag array replaces the bean's sources, and the sources become
        // null when ag is absent; if it does not parse, the bean keeps its sources.
        if (bean == null) bean = new AdBidInfo();
        try {
            bean.setAgDataBeanList(parseSources(new JSONObject(response).optJSONArray("ag")));
        } catch (Exception e) {
            AdLogger.logInfo("getAdData " + e);
        }
        return bean;
    }

    /** The index of the source after failBean, or -1 when none is left. */
    public static int getAgDataBeanPosition(AdBidInfo adsBean, AdTrackingBean failBean) {
        if (adsBean == null || adsBean.getAgDataBeanList() == null) return -1;
        // indexOf matches by equals, so a bean not in the list gives -1 + 1 = 0 and the method
        // returns -1. With three sources, a failure at index 1 gives 2, and a failure at index 2
        // gives -1.
        int next = adsBean.getAgDataBeanList().indexOf(failBean) + 1;
        return next > 0 && next < adsBean.getAgDataBeanList().size() ? next : -1;
    }

    /**
     * Asks the server for ads of one type; returns the ads, or throws with the server's message.
     */
    public static List<AdBidInfo> requestAds(Context context, String appId, String posId, int adType, int count) throws Exception {
        // The bundle id 998 and the sdk type 5 are the same for every request made here.
        ApplyBean apply = initCommonApplyBean(context, appId, posId, 998, 5);
        apply.setAdCount(count);
        apply.setAdType(adType);
        // The token is made only after the count and type are set on the bean.
        apply.setToken(AdLogger.makeBIDToken(apply));
        String response = AdLogger.getEncryptResponse(AdLogger.adbidAddr, getApplyInfoContent(apply), -1);
        if (response == null) throw new Exception("GET_AD_ERROR");
        AdResponse ar = parseBIDOuterJson(response);
        List<AdBidInfo> ads = parseFromAds(ar.getAds(), 5);
        // A result other than 1, or no ads that could be parsed, fails with the server's message,
        // or with NO_FILL when the server sent no message.
        if (ar.getResult() != 1 || ads.isEmpty()) {
            throw new Exception(TextUtils.isEmpty(ar.getMsg()) ? "NO_FILL" : ar.getMsg());
        }
        // Each ad is given the app id and the whole raw reply, which is the same for every ad in
        // this response.
        for (AdBidInfo ad : ads) {
            ad.setAppId(appId);
            ad.setRawData(response);
        }
        return ads;
    }

    /**
     * Creates and starts the adapter of one source of the ad (adi null or without aggsrc: the
     * SDK's own ad). Returns null for a source this SDK has no adapter for.
     */
    public static AdAdapter handlerAd(Context context, boolean isReceived, int rotateIndex, AdTrackingBean adi,
                                      AdEventListener listener, Bundle bundle) {
        String src = adi == null ? null : adi.getAggsrc();
        AdAdapter adapter;
        // An empty or missing source name selects AdViewAdapter, and "kd" selects
        // KdInterstitialAdapter; any other name returns null without starting anything.
        if (TextUtils.isEmpty(src)) {
            adapter = new AdViewAdapter();
        } else if ("kd".equals(src)) {
            adapter = new KdInterstitialAdapter();
        } else {
            AdLogger.logInfo("no adapter for " + src);
            return null;
        }
        AdBidInfo bid = listener.getAdsBean();
        // An ad bean already in the bundle is kept; the listener's bean is used only when none is
        // there.
        if (bundle.getSerializable("adsBean") == null) bundle.putSerializable("adsBean", bid);
        // appId comes from the source and falls back to the ad bean only when there is no source;
        // posId has no fallback.
        bundle.putString("appId", adi != null ? adi.getAppId() : bid == null ? null : bid.getAppId());
        bundle.putString("posId", adi != null ? adi.getPosId() : null);
        bundle.putInt("rotateIndex", rotateIndex);
        bundle.putBoolean("isReceived", isReceived);
        // The tracking bean and listener are set before initAdapter and handleAd, so events raised
        // during start-up already reach the listener.
        adapter.adTrackingBean = adi;
        adapter.listener = listener;
        try {
            adapter.initAdapter(context);
            adapter.handleAd(context, bundle);
        } catch (Throwable e) {
            AdLogger.logInfo("handlerAd " + e);
            return null;
        }
        return adapter;
    }
}
