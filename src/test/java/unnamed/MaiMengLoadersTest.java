/*
 * Runs the MaiMeng splash (load4), interstitial (load3), reward video and express feed (loadFeed)
 * loaders through NetworkLoaderHarness. Code id "x" must fail and "x-120" must fill with status
 * 120. The full-screen ads are then shown and closed, and the feed's first view is attached.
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
public class MaiMengLoadersTest {
    private static final SdkEnum NET = SdkEnum.TYPE_MaiMengSDK;

    @Test
    public void splashInterstitialRewardAndFeedLoadShowAndReport() {
        NetworkLoaderHarness h = new NetworkLoaderHarness();
        new WmSplashAdapter(h.callback).load4(h.activity, ad(NET, "x"));
        h.loaded(false, 0);
        new WmSplashAdapter(h.callback).load4(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new WangmaiInterstitialAdapter(h.callback).load3(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new WangmaiRewardVideo(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new WangmaiExpressAd(h.callback).loadFeed(h.activity, ad(NET, "x-120"));
        h.attachFeed(h.loaded(true, 120));
        // Groups: splash and interstitial show, close, reward each; reward video show, complete,
        // reward, close; feed feedShow.
        assertEquals(Arrays.asList("show", "close", "reward", "show", "close", "reward", "show", "complete", "reward", "close", "feedShow"), h.events);
    }
}
