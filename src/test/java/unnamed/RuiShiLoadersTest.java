/*
 * Drives six RuiShi ad formats through one Robolectric activity, all sharing the callback and
 * events list from KyLoadersTest. A code id with no number after a dash must leave the splash
 * unloaded, while ids such as "x-120" must load. The splash, interstitial and reward video are
 * shown, some are clicked through performClick on the views they add, and the events list must
 * then hold their callbacks in order. Win and loss notices must reach AdNetworkRule with the price
 * passed in. The feed and draw loads must each yield one native view, and the draw view reports
 * through its own AdDrawListener.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.BinddingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.AdNetworkRule;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RuiShiLoadersTest {
    @Test
    public void eachFormatFillsByCodeIdShowsAndReportsItsEvents() throws Exception {
        // events is a static list shared by every format here, so it is cleared before each format
        // whose callbacks are checked.
        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);

        EvvitraSplashAdapter refused = new EvvitraSplashAdapter(callback);
        refused.load(activity, ad("x", SdkEnum.TYPE_RuiShiDK));
        // A code id with no number after a dash is expected not to fill.
        assertEquals(false, loaded(refused, activity));

        EvvitraSplashAdapter splash = new EvvitraSplashAdapter(callback);
        splash.load(activity, ad("x-120", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(splash, activity));
        splash.setContainer(container);
        splash.show();
        // The splash is expected to have placed its ad view as the container's first child;
        // clicking it must add "click" after "show".
        container.getChildAt(0).performClick();
        // The notice must carry the 90 from BinddingData, printed as 90.0, next to the code id,
        // not the 120 in that id.
        splash.sendWinNotification(null, new BinddingData(null, 90));
        assertTrue(AdNetworkRule.notices().contains("RuiShi win x-120 price=90.0"));
        assertEquals(List.of("show", "click"), events);

        events.clear();
        RuiShiInterstitialAd instl = new RuiShiInterstitialAd(callback);
        instl.load(activity, ad("x-50", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(instl, activity));
        instl.show();
        instl.sendLossNotification(new BinddingData(null, 60));
        // A loss notice is expected to pair this ad's own code id x-50 with the 60 passed in.
        assertTrue(AdNetworkRule.notices().contains("RuiShi loss x-50 price=60.0"));

        events.clear();
        EvvitraRewardVideoAdapter video = new EvvitraRewardVideoAdapter(callback);
        video.load(activity, ad("x-70", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(video, activity));
        video.show();
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals(List.of("show", "complete", "reward", "close"), events);

        BannerAdLoader banner = new BannerAdLoader(callback);
        banner.load(activity, ad("x-30", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(banner, activity));

        EvvitraFeedAdapter feed = new EvvitraFeedAdapter(callback);
        feed.load(activity, ad("x-40", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(feed, activity));
        // The feed load must yield exactly one native view.
        assertEquals(1, feed.nativeAdViews.size());

        events.clear();
        DrawAdController draw = new DrawAdController(callback);
        draw.load(activity, ad("x-20", SdkEnum.TYPE_RuiShiDK));
        assertTrue(loaded(draw, activity));
        // onVideoPause and onVideoResume record nothing, so they cannot show up in the checked
        // list.
        draw.setDrawListener(new AdDrawListener() {
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onShowFail(String msg) { events.add("fail"); }
            public void onVideoStart() { events.add("start"); }
            public void onVideoPause() { }
            public void onVideoResume() { }
            public void onVideoCompleted() { events.add("complete"); }
        });
        View drawView = draw.nativeAdViews.get(0).getView();
        container.addView(drawView);
        // Clicking the attached draw view must report show and video start before the click, and
        // no completion.
        drawView.performClick();
        assertEquals(List.of("show", "start", "click"), events);
    }
}
