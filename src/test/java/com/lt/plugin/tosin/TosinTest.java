/*
 * Runs the page's "tosin" bridge calls against TestServer and checks their answers, events and
 * activities. Before each test, start() starts the server, builds MainActivity, takes the bridge
 * from its WebView and waits until mediaConfig.initSuccess. call() gives each call the next id
 * (c1, c2, …) and waits on the log under BridgeHelper.TAG, where each answer is a line "id <-
 * json". setListener's id then keeps receiving events, which events() flattens for comparison.
 */
package com.lt.plugin.tosin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.evvitra.ad.inland.support.BridgeHelper;

import com.lt.app.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import standin.TestServer;

/** The page's calls to the Tosin plugin, through the app's JS bridge, against the SDK server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TosinTest {
    private MainActivity activity;
    private BridgeHelper.Bridge bridge;
    /**
     * Counts calls to build ids. JUnit makes a new instance per test, so each test's ids start at
     * c1, and "c" + (n + 1) names the next call's id before that call is made.
     */
    private int n;

    @Before
    public void start() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = (WebView) activity.getMainWebView();
        bridge = (BridgeHelper.Bridge) shadowOf(web).getJavascriptInterface(BridgeHelper.NAME);
        // Waiting for init first keeps calls out of the "sdk init failed" answer that errorAnswers
        // forces.
        TestServer.await(() -> Tosin.instance.mediaConfig.initSuccess);
    }

    /** Sends a page call and returns the answers that reach its callback once one holds the text. */
    private List<JSONObject> call(String method, String json, String until) throws Exception {
        String id = "c" + (++n);
        bridge.call("tosin", method, json, id);
        return await(id, until);
    }

    private static List<JSONObject> await(String id, String until) throws Exception {
        // Matches on the text of all answers so far for the id, so one id may collect several
        // answers, such as a listener's events, before the wanted one arrives.
        TestServer.await(() -> answers(id).toString().contains(until));
        return answers(id);
    }

    private static List<JSONObject> answers(String id) {
        List<JSONObject> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BridgeHelper.TAG)) {
            // Lines for other ids are skipped; the prefix includes the space and arrow, so id c1
            // does not match c10's lines.
            if (item.msg.startsWith(id + " <- ")) {
                try {
                    // A trailing " (keep)" is removed so that the rest parses as JSON; lines that
                    // still fail to parse are dropped.
                    result.add(new JSONObject(item.msg.substring((id + " <- ").length()).replace(" (keep)", "")));
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /** The events that reached the page's listener, as "event action [episode index]". */
    private static List<String> events(String listener) {
        List<String> events = new ArrayList<>();
        for (JSONObject answer : answers(listener)) {
            JSONObject data = answer.optJSONObject("data");
            if (data == null) continue;
            JSONObject item = data.optJSONObject("data");
            // For example, event "djx", action "onVideoPlayStart" and inner index 2 give "djx
            // onVideoPlayStart 2"; answers without a data object are skipped above.
            events.add(answer.optString("event") + " " + data.optString("action")
                    + (item != null && item.has("index") ? " " + item.optInt("index") : ""));
        }
        return events;
    }

    /** The "Close" control on this window, once it shows. */
    private static View close(android.view.Window window) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing "Close" regardless of case, and the first
        // match is used.
        window.getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void startUpSplashShowsItsAdAndItsCloseReturnsToMainActivity() throws Exception {
        // Building MainActivity has already started SplashActivity for ad id splash-1; the test
        // builds the splash from that intent and waits for its close control.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash-1", next.getStringExtra("k_ad_id"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        TestServer.await(() -> close(splash.getWindow()) != null);
        assertTrue(splash.loaded);
        close(splash.getWindow()).performClick();
        TestServer.await(splash::isFinishing);
        // Closing the splash finishes it without starting another activity, and MainActivity keeps
        // running.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splashCallOpensTheSplashPageWhichShowsTheAd() throws Exception {
        // Drains the start-up splash intent so that the next check sees the one started by the
        // splash call.
        shadowOf(activity).getNextStartedActivity();
        String listener = "c" + (n + 1);
        call("setListener", "{}", "status");
        call("splash", "{\"codeId\":\"splash-1\",\"timeout\":3000}", "status");
        assertEquals(3000, shadowOf(activity).getNextStartedActivity().getIntExtra("k_time_out", 0));
        call("splash", "{\"codeId\":\"splash-1\",\"timeout\":1500}", "status");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A timeout of 3000 is passed through unchanged, but 1500 arrives as 5000.
        assertEquals(5000, next.getIntExtra("k_time_out", 0));
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        await(listener, "\"splash\",\"data\":{\"action\":\"onExposure\"");
    }

    @Test
    public void djxLockedEpisodePlaysOnceItsRewardAdIsWatched() throws Exception {
        shadowOf(activity).getNextStartedActivity();
        String listener = "c" + (n + 1);
        call("setListener", "{}", "status");
        // With freeSet 1 and a reward codeId, episode 1 plays freely. Moving to episode 2 loads
        // the reward ad, and episode 2 starts only after that ad is closed and onRewardVerify
        // arrives, as the event list shows.
        call("djx", "{\"reward\":{\"codeId\":\"reward-1\"},\"freeSet\":1}", "status");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DjxActivity.class.getName(), next.getComponent().getClassName());
        DjxActivity djx = Robolectric.buildActivity(DjxActivity.class, next).setup().get();
        TestServer.await(() -> djx.findViewById(R.id.container).findViewWithTag("drama1") != null);
        djx.findViewById(R.id.container).findViewWithTag("drama1").performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("next") != null);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("next").performClick();
        TestServer.await(() -> close(ShadowDialog.getLatestDialog().getWindow()) != null);
        close(ShadowDialog.getLatestDialog().getWindow()).performClick();
        TestServer.await(() -> events(listener).contains("djx onVideoPlayStart 2"));
        List<String> events = events(listener);
        // Only onRewardVerify is kept from the reward events, so the list fixes the djx events and
        // where the verify falls among them.
        events.removeIf(e -> e.startsWith("reward ") && !e.equals("reward onRewardVerify"));
        assertEquals(List.of("djx loadDjxVideoSuccess", "djx onVideoPageChange 1", "djx onVideoPlayStart 1",
                "djx onVideoPlayCompleted 1", "djx onVideoPageChange 2", "djx loadAdCallBack", "reward onRewardVerify",
                "djx onVideoPageChange 2", "djx onVideoPlayStart 2"), events);
    }

    @Test
    public void mediaAndCustomControllerAreStoredAndRead() throws Exception {
        JSONObject media = new JSONObject(call("getMedia", "{}", "appId").get(0).getString("data"));
        assertEquals("1002", media.getString("appId"));
        assertTrue(media.getBoolean("initSuccess"));
        call("setMedia", "{\"personalAd\":false,\"splashCodeId\":\"splash-2\"}", "status");
        media = new JSONObject(call("getMedia", "{}", "appId").get(0).getString("data"));
        assertEquals(false, media.getBoolean("personalAd"));
        // splashCodeId is also saved in the "plugin" shared preferences under p_tosin_splash_id.
        assertEquals("splash-2", activity.getSharedPreferences("plugin", 0).getString("p_tosin_splash_id", null));

        JSONObject controller = new JSONObject(call("getCustomController", "{}", "canUseOaid").get(0).getString("data"));
        assertTrue(controller.getBoolean("canUseAndroidId"));
        call("setCustomController", "{\"canUseAndroidId\":false}", "status");
        controller = new JSONObject(call("getCustomController", "{}", "canUseOaid").get(0).getString("data"));
        assertEquals(false, controller.getBoolean("canUseAndroidId"));
    }

    @Test
    public void errorAnswers() throws Exception {
        assertEquals("missing codeId", call("interstitial", "{}", "missing").get(0).getString("data"));
        assertEquals("missing codeId", call("reward", "{}", "missing").get(0).getString("data"));
        // The banner's error text differs from the others, so its answer is awaited on "status".
        assertEquals("参数不足", call("banner", "{}", "status").get(0).getString("data"));
        assertEquals("missing reward.codeId", call("djx", "{}", "missing").get(0).getString("data"));
        // Marking init as failed makes splash answer with "sdk init failed " followed by
        // initErrMsg.
        Tosin.instance.mediaConfig.initSuccess = false;
        Tosin.instance.mediaConfig.initErrMsg = "offline";
        assertEquals("sdk init failed offline", call("splash", "{\"codeId\":\"splash-1\"}", "failed").get(0).getString("data"));
    }

    @Test
    public void interstitialRewardAndBannerLoadShowAndSendTheirEvents() throws Exception {
        String listener = "c" + (n + 1);
        // setListener answers with status 0, and its id then receives the events awaited below.
        assertEquals(0, call("setListener", "{}", "status").get(0).getInt("status"));
        call("interstitial", "{\"codeId\":\"interstitial-1\"}", "status");
        String events = await(listener, "onExposure").toString();
        assertTrue(events, events.contains("\"event\":\"interstitial\",\"data\":{\"action\":\"onLoadSuccess\",\"data\":{\"ecpm\":120"));
        call("reward", "{\"codeId\":\"reward-1\",\"userId\":\"u1\"}", "status");
        await(listener, "\"reward\",\"data\":{\"action\":\"onADShow\"");
        call("banner", "{\"codeId\":\"banner-1\",\"bottom\":true}", "status");
        events = await(listener, "\"banner\",\"data\":{\"action\":\"onADShow\"").toString();
        assertTrue(events, events.contains("\"ecpm\":60"));
        // Removing the banner answers with status 0 and sends onAdClose to the listener.
        assertEquals(0, call("banner", "{\"remove\":true}", "status").get(0).getInt("status"));
        await(listener, "\"banner\",\"data\":{\"action\":\"onAdClose\"");
    }
}
