/*
 * Checks, for each network code in the SDK server data, which of the four ad formats fill when
 * loaded through the public ad classes. Before each test, setup starts the test server and the SDK
 * ad server, waits until Tosin's media config reports initSuccess, and builds one Activity that
 * every load in the test shares. assertFills loads the formats in FORMATS order and builds an
 * expected and an actual line of "format ok" or "format fail" words. It compares the two lines in
 * one assertion, so a failure shows every format at once. load dispatches on the format name to
 * the matching ad class and listener, then blocks until a load callback fires.
 */
package com.teltalor.sdk.loadAd;

import android.app.Activity;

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
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

import com.lt.plugin.tosin.Tosin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestServer;

/**
 * Each network through the SDK's public classes, as the app runs them: the app inits every network of
 * app 1002 (the SDK server's data), and the code id "net<SdkEnum code>-<format>" is routed to that
 * network alone. The formats AdLoader dispatches for the network fill; the others get no fill.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    /**
     * This order fixes the order of words in both strings that assertFills compares. "reward"
     * loads a reward video.
     */
    private static final List<String> FORMATS = Arrays.asList("splash", "interstitial", "reward", "banner");
    private Activity activity;

    @Before
    public void start() throws Exception {
        TestServer.start();
        standin.SdkAdServer.start();
        // Every test loads through networks that the app inits, so setup blocks until initSuccess
        // turns true. TestServer.await fails the test if that takes more than about ten seconds.
        TestServer.await(() -> Tosin.instance.mediaConfig.initSuccess);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Loads each format from the network with this SdkEnum code; the given ones fill, the rest do not. */
    private void assertFills(int code, String... filled) throws Exception {
        // Worked example: assertFills(17, "splash") expects "splash ok interstitial fail reward
        // fail banner fail ". Each actual word depends only on whether the result starts with
        // "ok", so error codes and ecpm values play no part.
        StringBuilder expected = new StringBuilder();
        StringBuilder actual = new StringBuilder();
        for (String format : FORMATS) {
            expected.append(format).append(Arrays.asList(filled).contains(format) ? " ok " : " fail ");
            // For network 4 and the banner format, the code id is "net4-banner", and the server
            // data routes it to that network alone.
            String result = load("net" + code + "-" + format, format);
            actual.append(format).append(result.startsWith("ok") ? " ok " : " fail ");
        }
        assertEquals(expected.toString(), actual.toString());
    }

    private String load(String code, String format) throws Exception {
        Activity a = activity;
        AtomicReference<String> r = new AtomicReference<>();
        // Each branch keeps its ad in a local variable so the success callback can read its ecpm.
        // Only the two load callbacks write r; the show and click callbacks are left empty.
        switch (format) {
            case "splash": {
                SplashAd ad = new SplashAd(a, new SplashConfig.Builder().codeId(code).build());
                ad.loadSplash(new SplashListener() {
                    public void onLoadFail(AdError e) { r.set("fail " + e.getErrorCode()); }
                    public void onLoadSuccess() { r.set("ok " + ad.getEcpm()); }
                    public void onShow() { } public void onShowFail(String m) { } public void onExposure() { }
                    public void onClicked() { } public void onDismiss() { }
                });
                break;
            }
            case "interstitial": {
                InterstitialAd ad = new InterstitialAd(a, new InterstitialConfig.Builder().codeId(code).build());
                ad.loadInterstitial(new InterstitialListener() {
                    public void onLoadFail(AdError e) { r.set("fail " + e.getErrorCode()); }
                    public void onLoadSuccess() { r.set("ok " + ad.getEcpm()); }
                    public void onADClick() { } public void onAdClose() { } public void onExposure() { }
                    public void onShow() { } public void onShowError(String s) { }
                });
                break;
            }
            case "reward": {
                RewardVideoAd ad = new RewardVideoAd(a, new RewardVideoConfig.Builder().codeId(code).build());
                ad.loadRewardVideo(new RewardVideoListener() {
                    public void onLoadFail(AdError e) { r.set("fail " + e.getErrorCode()); }
                    public void onLoadSuccess() { r.set("ok " + ad.getEcpm()); }
                    public void onADClick() { } public void onADShow() { } public void onADShowError(String s) { }
                    public void onAdClose() { } public void onExposure() { } public void onRewardVerify() { }
                    public void onVideoComplete() { }
                });
                break;
            }
            // Banner is the default branch, so any format name other than the first three also
            // loads a banner.
            default: {
                BannerAd ad = new BannerAd(a, new BannerConfig.Builder().codeId(code).build());
                ad.loadBanner(new BannerListener() {
                    public void onLoadFail(AdError e) { r.set("fail " + e.getErrorCode()); }
                    public void onLoadSuccess() { r.set("ok " + ad.getEcpm()); }
                    public void onADClick() { } public void onADShow() { } public void onADShowError(String s) { }
                    public void onAdClose() { }
                });
            }
        }
        TestServer.await(() -> r.get() != null);
        return String.valueOf(r.get());
    }

    /**
     * ALL holds the same four names as FORMATS. NO_BANNER leaves out banner, so a test that passes
     * it expects banner to get no fill.
     */
    private static final String[] ALL = {"splash", "interstitial", "reward", "banner"};
    private static final String[] NO_BANNER = {"splash", "interstitial", "reward"};

    /**
     * Each test names one SdkEnum code, and that code alone picks the network. The arguments after
     * it name the formats that are expected to fill.
     */
    @Test public void csj() throws Exception { assertFills(2, ALL); }
    @Test public void gdt() throws Exception { assertFills(4, ALL); }
    @Test public void ks() throws Exception { assertFills(5, ALL); }
    @Test public void bd() throws Exception { assertFills(6, NO_BANNER); }
    @Test public void sigMob() throws Exception { assertFills(7, NO_BANNER); }
    @Test public void youT() throws Exception { assertFills(8, NO_BANNER); }
    @Test public void topOn() throws Exception { assertFills(9, ALL); }
    @Test public void adGain() throws Exception { assertFills(10, NO_BANNER); }
    @Test public void funLink() throws Exception { assertFills(11, ALL); }
    @Test public void zc() throws Exception { assertFills(12, ALL); }
    @Test public void ky() throws Exception { assertFills(13, ALL); }
    @Test public void jiaTou() throws Exception { assertFills(14, NO_BANNER); }
    @Test public void ruiShi() throws Exception { assertFills(15, ALL); }
    @Test public void beiZi() throws Exception { assertFills(16, NO_BANNER); }
    /**
     * Code 17 passes a single name, so only splash is expected to fill for this network.
     */
    @Test public void jm() throws Exception { assertFills(17, "splash"); }
    @Test public void tianXuan() throws Exception { assertFills(18, ALL); }
    @Test public void maiMeng() throws Exception { assertFills(19, NO_BANNER); }
    @Test public void meiShu() throws Exception { assertFills(20, ALL); }
    @Test public void dm() throws Exception { assertFills(21, NO_BANNER); }
    @Test public void hx() throws Exception { assertFills(22, NO_BANNER); }
    @Test public void miPai() throws Exception { assertFills(23, ALL); }
    @Test public void jut() throws Exception { assertFills(24, NO_BANNER); }
    @Test public void tapTap() throws Exception { assertFills(25, ALL); }
    @Test public void magic() throws Exception { assertFills(26, NO_BANNER); }
}
