/*
 * Runs the TapTap splash, interstitial, reward and banner loaders through one
 * NetworkLoaderHarness. A splash with code id "7" must not load, and each "-120" load must load
 * with the value 120, be shown and, except the banner, closed.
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
public class TapTapLoadersTest {
    private static final SdkEnum NET = SdkEnum.TYPE_TapTapSDK;

    @Test
    public void splashInterstitialRewardAndBannerLoadShowAndReport() {
        NetworkLoaderHarness h = new NetworkLoaderHarness();
        new TapSplashSource(h.callback).load(h.activity, ad(NET, "7"));
        h.loaded(false, 0);
        new TapSplashSource(h.callback).load(h.activity, ad(NET, "-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new TapTapInterstitialLoader(h.callback).startLoad(h.activity, ad(NET, "-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new TapRewardAd(h.callback).load(h.activity, ad(NET, "-120"));
        h.show(h.loaded(true, 120));
        h.close();

        new TapBannerAdLoader(h.callback).load(h.activity, ad(NET, "-120"));
        h.show(h.loaded(true, 120));
        // The reward is expected to add complete and reward before close, while the splash and
        // interstitial report reward after close, and the banner reports only show.
        assertEquals(Arrays.asList("show", "close", "reward", "show", "close", "reward", "show", "complete", "reward", "close", "show"), h.events);
    }
}
