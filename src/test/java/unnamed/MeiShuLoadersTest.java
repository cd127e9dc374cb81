/*
 * Runs six MeiShu formats through NetworkLoaderHarness: splash, interstitial, reward video,
 * banner, feed and draw. Code id "x" must fail and "x-120" must fill at 120. Full-screen ads are
 * shown and closed, the banner is only shown, and the feed and draw views are attached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.NetworkLoaderHarness.ad;

import android.app.Application;

import com.teltalor.sdk.datasource.bean.SdkEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MeiShuLoadersTest {
    private static final SdkEnum NET = SdkEnum.TYPE_MeiShuSDK;

    @Test
    public void splashInterstitialRewardBannerFeedAndDrawLoadShowAndReport() {
        NetworkLoaderHarness h = new NetworkLoaderHarness();
        // The splash loader takes the callback wrapped in PairResultAdapter, while every other
        // format here takes it directly.
        new MeishuSplashAdapter(new PairResultAdapter(h.callback)).load(h.activity, ad(NET, "x"));
        h.loaded(false, 0);
        new MeishuSplashAdapter(new PairResultAdapter(h.callback)).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new MsInterstitialAd(h.callback).loadInterstitial(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new MeishuRewardVideoLoader(h.callback).loadRewardVideo(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new BannerAdProvider(h.callback).load(h.activity, ad(NET, "x-120"));
        // The banner is shown but never closed, so it adds only a show event.
        h.show(h.loaded(true, 120));

        new FeedAdLoader4(h.callback).loadFeedAd(h.activity, ad(NET, "x-120"));
        h.attachFeed(h.loaded(true, 120));

        new MeishuDrawAdLoader(h.callback).startLoad(h.activity, ad(NET, "x-120"));
        // Price -1 skips the status check for the draw ad; the feed and draw attaches add a single
        // feedShow between them.
        h.attachFeed(h.loaded(true, -1));
        assertEquals(Arrays.asList("show", "close", "reward", "show", "close", "reward", "show", "complete", "reward", "close", "show", "feedShow"), h.events);
    }
}
