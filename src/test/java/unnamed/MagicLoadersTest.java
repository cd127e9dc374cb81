/*
 * Runs the Magic splash, interstitial, reward video and feed loaders through NetworkLoaderHarness.
 * A plain code id must fail and "x-120" must fill at 120. The full-screen ads are shown and
 * closed, then the feed view is attached.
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
public class MagicLoadersTest {
    private static final SdkEnum NET = SdkEnum.TYPE_MagicSDK;

    @Test
    public void splashInterstitialRewardAndFeedLoadShowAndReport() {
        NetworkLoaderHarness h = new NetworkLoaderHarness();
        new MagicSplashLoader(h.callback).load(h.activity, ad(NET, "x"));
        h.loaded(false, 0);
        new MagicSplashLoader(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new MagicInterstitialLoader(h.callback).startLoad(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new MagicRewardVideoAdapter(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new MagicFeedLoader(h.callback).load(h.activity, ad(NET, "x-120"));
        // Price -1 makes loaded skip the status check for the feed.
        h.attachFeed(h.loaded(true, -1));
        // Unlike the splash, the interstitial adds only show and close, and the reward video adds
        // show, close and reward with no complete.
        assertEquals(Arrays.asList("show", "close", "reward", "show", "close", "show", "close", "reward", "feedShow"), h.events);
    }
}
