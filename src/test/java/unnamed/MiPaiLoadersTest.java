/*
 * Runs the MiPai splash, interstitial, reward video, banner and native express loaders through
 * NetworkLoaderHarness. Code id "x" must fail and "x-120" must fill at 120. Full-screen ads are
 * shown and closed, the banner is only shown, and the express feed view is attached.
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
public class MiPaiLoadersTest {
    private static final SdkEnum NET = SdkEnum.TYPE_MiPaiSDK;

    @Test
    public void splashInterstitialRewardBannerAndFeedLoadShowAndReport() {
        NetworkLoaderHarness h = new NetworkLoaderHarness();
        new FanweiSplashAd(h.callback).load(h.activity, ad(NET, "x"));
        h.loaded(false, 0);
        new FanweiSplashAd(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new FanweiInterstitial(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new FanweiRewardVideo(h.callback).load(h.activity, ad(NET, "x-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new FanweiBannerAd(h.callback).load(h.activity, ad(NET, "x-120"));
        // The banner is shown but not closed, so it contributes a lone show.
        h.show(h.loaded(true, 120));

        new FanweiNativeExpressAd(h.callback).load(h.activity, ad(NET, "x-120"));
        h.attachFeed(h.loaded(true, 120));
        // After the reward video's four events come the banner's show and then feedShow from the
        // attached feed view.
        assertEquals(Arrays.asList("show", "close", "reward", "show", "close", "reward", "show", "complete", "reward", "close", "show", "feedShow"), h.events);
    }
}
