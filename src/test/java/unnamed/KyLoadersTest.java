/*
 * Drives the KY loaders against an ad server started in the test, on a Robolectric activity with
 * the SDK initialised. Load callbacks append their success flag to the static results list, and
 * the recorder listener appends event names. loaded waits for a result, gives the loader the
 * listener and activity, and takes the oldest result. Splash, interstitial, reward video, banner
 * and a two-ad feed are loaded in turn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.open.InitSDKManager;
import com.kyview.AdViewVideoActivity;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import standin.AdNetworkRule;
import standin.SdkAdServer;
import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KyLoadersTest {
    static final List<String> events = new ArrayList<>();
    static final List<Boolean> results = new ArrayList<>();
    /**
     * Records only the success flag and drops the loader half of the pair, so the test keeps its
     * own reference to each loader.
     */
    static final Function1<Pair<Boolean, BaseAdLoader>, Unit> callback = r -> {
        results.add(r.first);
        return Unit.INSTANCE;
    };

    static LoadAd ad(String codeId, SdkEnum source) {
        return new LoadAd(null, null, "app", "key", codeId, 0, false, 0, null, source, 1, "user", "extra", 1,
                null, null, 0, null, false, null, "track", false, null, null, null);
    }

    static AdEventListener recorder() {
        return new AdEventListener() {
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onRewardVerify() { events.add("reward"); }
            public void onShowFail(String msg) { events.add("fail"); }
            public void onVideoComplete() { events.add("complete"); }
        };
    }

    /** Waits for the load result and gives the loader the page's listener and activity. */
    static boolean loaded(BaseAdLoader loader, Activity activity) throws Exception {
        // Waits until at least one callback has arrived, so the remove below has an entry to take.
        TestServer.await(() -> !results.isEmpty());
        loader.setListener(recorder());
        loader.setActivity(activity);
        // Takes the oldest result, so results are matched to loads in the order they arrive.
        return results.remove(0);
    }

    @Test
    public void eachFormatFillsByCodeIdShowsAndReportsItsEvents() throws Exception {
        // The lists are static, so both are cleared before any load.
        events.clear();
        results.clear();
        SdkAdServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitSDKManager.getInstance().init(activity, null, null);
        // The splash is shown into this container, which is added under the activity's content
        // view so it can be laid out and clicked.
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);

        KySplashAd refused = new KySplashAd(callback);
        refused.loadSplashAd(activity, ad("x", SdkEnum.TYPE_KYSDK));
        // Code id "x" carries no price and must report a failed load.
        assertEquals(false, loaded(refused, activity));

        KySplashAd splash = new KySplashAd(callback);
        splash.loadSplashAd(activity, ad("x-120", SdkEnum.TYPE_KYSDK));
        assertTrue(loaded(splash, activity));
        assertEquals(120, splash.getStatus());
        splash.setContainer(container);
        splash.show();
        TestServer.await(() -> container.getChildCount() > 0);
        container.getChildAt(0).performClick();
        // The win notice is sent with a price of 100 from the binding data. The notice string
        // shows that 100, not the 120 fill price.
        splash.sendWinNotification(null, new BinddingData(null, 100));
        TestServer.await(() -> events.contains("click") && AdNetworkRule.notices().contains("KY win x-120 price=100.0"));
        assertEquals(List.of("show", "click"), events);
        assertTrue(AdNetworkRule.notices().contains("KY win x-120 price=100.0"));

        events.clear();
        KyInterstitialAd instl = new KyInterstitialAd(callback);
        instl.loadInterstitialAd(activity, ad("x-50", SdkEnum.TYPE_KYSDK));
        assertTrue(loaded(instl, activity));
        instl.show();
        TestServer.await(() -> events.contains("show"));
        // The status is checked after show and must still be the 50 from the code id.
        assertEquals(50, instl.getStatus());

        events.clear();
        RewardVideoAd3 video = new RewardVideoAd3(callback);
        video.loadVideo(activity, ad("x-70", SdkEnum.TYPE_KYSDK));
        assertTrue(loaded(video, activity));
        video.show();
        // show starts the video activity. Building the started intent into an activity and
        // destroying it is what must produce the close event.
        Robolectric.buildActivity(AdViewVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().destroy();
        TestServer.await(() -> events.contains("close"));
        assertEquals(List.of("show", "complete", "reward", "close"), events);

        BannerAd2 banner = new BannerAd2(callback);
        banner.load(activity, ad("x-30", SdkEnum.TYPE_KYSDK));
        assertTrue(loaded(banner, activity));

        NativeFeedAdSource feed = new NativeFeedAdSource(callback);
        LoadAd twoAds = ad("x-40", SdkEnum.TYPE_KYSDK);
        // Asks for two ads, so the feed must hold two native views.
        twoAds.setLoadCount(2);
        feed.load(activity, twoAds);
        assertTrue(loaded(feed, activity));
        assertEquals(2, feed.nativeAdViews.size());
    }
}
