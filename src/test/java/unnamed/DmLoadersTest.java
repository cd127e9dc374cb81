/*
 * Loads each DM format by code id and checks the fill, the shown events and a loss notice. It
 * reuses KyLoadersTest's static ad builder, callback, event list and loaded helper. Because events
 * is a static list shared with that class, the test clears it at the start and before each format
 * whose events it checks in exact order. The ad server is started first, and the splash shows in a
 * container attached to the activity's content view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.KyLoadersTest.ad;
import static unnamed.KyLoadersTest.callback;
import static unnamed.KyLoadersTest.events;
import static unnamed.KyLoadersTest.loaded;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.AdNetworkRule;
import standin.SdkAdServer;
import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DmLoadersTest {
    @Test
    public void eachFormatFillsByCodeIdShowsAndReportsItsEvents() throws Exception {
        SdkAdServer.start();
        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);

        DomobSplashLoader refused = new DomobSplashLoader(callback);
        refused.loadSplash(activity, ad("x", SdkEnum.TYPE_DMSDK));
        // A plain code id with no price suffix must not fill. The next loader uses "x-120" and
        // must report status 120.
        assertEquals(false, loaded(refused, activity));

        DomobSplashLoader splash = new DomobSplashLoader(callback);
        splash.loadSplash(activity, ad("x-120", SdkEnum.TYPE_DMSDK));
        assertTrue(loaded(splash, activity));
        assertEquals(120, splash.getStatus());
        splash.setContainer(container);
        splash.show();
        // The click goes to the first child the splash placed in the container, and it must record
        // click after show.
        container.getChildAt(0).performClick();
        splash.sendLossNotification(new BinddingData(null, 150));
        // The loss notice names the splash's code id and gives the 150 from BinddingData as 150.0.
        // The notice can land later, so the test waits for it.
        TestServer.await(() -> AdNetworkRule.notices().contains("DM loss x-120 price=150.0"));
        assertEquals(List.of("show", "click"), events);
        assertTrue(AdNetworkRule.notices().contains("DM loss x-120 price=150.0"));

        events.clear();
        DmInteractionAdapter instl = new DmInteractionAdapter(callback);
        instl.load(activity, ad("x-50", SdkEnum.TYPE_DMSDK));
        assertTrue(loaded(instl, activity));
        instl.show();
        assertEquals(List.of("show"), events);

        events.clear();
        DomobRewardVideoAd video = new DomobRewardVideoAd(callback);
        video.loadAd(activity, ad("x-70", SdkEnum.TYPE_DMSDK));
        assertTrue(loaded(video, activity));
        video.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals(List.of("show", "complete", "reward", "close"), events);

        // This loader is checked here like a feed: a fill at "x-40" must yield exactly one native
        // ad view.
        RewardVideoLoader feed = new RewardVideoLoader(callback);
        feed.load(activity, ad("x-40", SdkEnum.TYPE_DMSDK));
        assertTrue(loaded(feed, activity));
        assertEquals(1, feed.nativeAdViews.size());
    }
}
