package com.jalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.open.AdManager;
import com.jalnotra.open.InitSDKManager;
import com.jalnotra.open.InstlManager;
import com.jalnotra.open.SpreadManager;
import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.jalnotra.open.interfaces.AdViewSpreadListener;
import com.jalnotra.open.interfaces.AdViewVideoListener;
import com.kyview.AdViewVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AdNetworkRule;
import standin.SdkAdServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KySdkTest {
    private final List<String> events = new ArrayList<>();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private AdViewSpreadListener spreadListener() {
        return new AdViewSpreadListener() {
            public void onAdReceived() { events.add("received"); }
            public void onAdFailedReceived(String error) { events.add("failed"); }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdSpreadPrepareClosed() { events.add("closed"); }
            public void onRenderSuccess() { events.add("rendered"); }
        };
    }

    @Test
    public void splashInterstitialAndRewardVideoLoadShowAndReport() throws Exception {
        SdkAdServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitSDKManager.getInstance().init(activity, null, new InitSDKManager.InitCallback() {
            public void success() { events.add("init"); }
            public void fail() { events.add("initFail"); }
        });
        assertEquals(List.of("init"), events);

        // Splash: a code id without a price is refused, one with a price fills and shows.
        events.clear();
        SpreadManager refused = AdManager.createSpreadAd();
        refused.loadSpreadAd(activity, "app", "ky-splash");
        refused.setSpreadListener(spreadListener());
        await(() -> events.contains("failed"));
        events.clear();
        SpreadManager splash = AdManager.createSpreadAd();
        splash.loadSpreadAd(activity, "app", "ky-splash-88");
        splash.setSpreadListener(spreadListener());
        await(() -> events.contains("rendered"));
        assertEquals(88, splash.getPrice());
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        splash.showAd(container);
        shadowOf(Looper.getMainLooper()).idle();
        container.getChildAt(0).performClick();
        splash.notifyWinPrice(88);
        await(() -> AdNetworkRule.notices().contains("KY win ky-splash-88 price=88.0") && events.contains("clicked"));
        assertEquals(List.of("received", "rendered", "displayed", "clicked"), events);

        // Interstitial, served through the dydroid network first.
        events.clear();
        InstlManager instl = AdManager.createInstlAd();
        instl.loadInstlAd(activity, "app", "ky-instl-50", false);
        instl.setInstlListener(new AdViewInstlListener() {
            public void onAdReceived() { events.add("received"); }
            public void onAdReady() { events.add("ready"); }
            public void onAdFailedReceived(String error) { events.add("failed " + error); }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
        });
        await(() -> events.contains("ready"));
        instl.showInstl(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("received", "ready", "displayed"), events);

        // Reward video: its page shows the end page, and closing it ends with the reward.
        events.clear();
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(activityInfo(activity));
        VideoManager video = AdManager.createVideoAd();
        video.loadVideoAd(activity, "app", "ky-video-70");
        video.setVideoListener(new AdViewVideoListener() {
            public void onReceivedVideo() { events.add("received"); }
            public void onFailedReceivedVideo(String error) { events.add("failed " + error); }
            public void onVideoReady() { events.add("ready"); }
            public void onVideoStartPlayed() { events.add("start"); }
            public void onVideoClicked() { events.add("click"); }
            public void onVideoFinished() { events.add("complete"); }
            public void onVideoClosed() { events.add("close"); }
            public void onSkipped(String data) { events.add("skip"); }
            public void onRewarded(String data) { events.add("reward"); }
            public void onPlayedError(String error) { events.add("error"); }
        });
        await(() -> video.isReady());
        video.playVideo(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(AdViewVideoActivity.class, started).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("received", "ready", "start", "complete", "reward", "close"), events);
        assertTrue(AdNetworkRule.notices().contains("KY win ky-splash-88 price=88.0"));
    }

    private static android.content.pm.ActivityInfo activityInfo(Activity activity) {
        android.content.pm.ActivityInfo info = new android.content.pm.ActivityInfo();
        info.name = AdViewVideoActivity.class.getName();
        info.packageName = activity.getPackageName();
        info.applicationInfo = activity.getApplicationInfo();
        return info;
    }
}
