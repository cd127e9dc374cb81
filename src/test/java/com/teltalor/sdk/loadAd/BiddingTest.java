/*
 * Drives a whole splash load through SplashAd against the test server, which is started before
 * each test, and checks the result string that the listener leaves behind. Each test picks a code
 * id whose server data sets up one case: a fixed position that beats the bidding winner, a floor
 * fill, a total time that runs out, and loads that end in an error code. The load helper blocks
 * until one of the load callbacks fires, so each assertion sees the final outcome.
 */
package com.teltalor.sdk.loadAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AdNetworkRule;
import standin.TestServer;

/** A splash load through the public class: bidding, price protection, floor, and the error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BiddingTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Builds a fresh started Activity on each call. The result is "ok <ecpm>" on success and "fail
     * <error code>" on failure, for example "ok 200" when the loaded ad's ecpm is 200.
     */
    private String load(String codeId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAd ad = new SplashAd(activity, new SplashConfig.Builder().codeId(codeId).build());
        AtomicReference<String> result = new AtomicReference<>();
        ad.loadSplash(new SplashListener() {
            public void onLoadFail(AdError e) { result.set("fail " + e.getErrorCode()); }
            public void onLoadSuccess() { result.set("ok " + ad.getEcpm()); }
            public void onShow() { }
            public void onShowFail(String msg) { }
            public void onExposure() { }
            public void onClicked() { }
            public void onDismiss() { }
        });
        // Only the two load callbacks set the result, so the wait ends on whichever fires first.
        // If neither fires within TestServer.await's limit, the test fails with an AssertionError.
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void priceProtectionBeatsTheBiddingWinnerAndNoticesGoOut() throws Exception {
        // Bidding: GDT 120 and CSJ 150; the target position (GDT, 200) then wins.
        assertEquals("ok 200", load("splash-1"));
        // The win and loss notices can land after onLoadSuccess, so the test waits for the win
        // notice before it reads the list.
        TestServer.await(() -> AdNetworkRule.notices().contains("GDT win gdt-splash-t-200 price=200.0"));
        List<String> notices = AdNetworkRule.notices();
        assertTrue(notices.toString(), notices.contains("GDT win gdt-splash-t-200 price=200.0"));
        assertTrue(notices.toString(), notices.stream().anyMatch(n -> n.startsWith("GDT loss gdt-splash-120")));
        // reports() throws IOException, which a BooleanSupplier cannot throw, so a failed read
        // counts as not yet done and the wait tries again.
        TestServer.await(() -> {
            try {
                return TestServer.reports().contains("addRequestAdData");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(TestServer.reports().contains("gdt-splash-t-200"));
    }

    @Test
    public void floorFillsWhenBiddingHasNoFill() throws Exception {
        assertEquals("ok 30", load("floor-1"));
    }

    @Test
    public void loadEndsWithATimeoutErrorWhenTheTotalTimeRunsOut() throws Exception {
        // timeout-1's total time (0 ms) is over before its one source, which fills, can answer.
        assertEquals("fail 30006", load("timeout-1"));
    }

    @Test
    public void errorPaths() throws Exception {
        assertEquals("fail 30001", load("empty-1"));
        assertEquals("fail 30002", load("allfail-1"));
    }
}
