/*
 * Loads each FunLink format twice through LoaderTestKit: first with the plain "x", which gets no
 * fill, then with a priced code id. As a result, kit.results alternates false and true five times.
 * The filled splash, interstitial, reward and banner report the price after the last dash as their
 * status. The mixed native provider carries 160 as the ecpm of its single native view. The reward
 * then sends a win notice, and the three full-screen ads are shown, clicked and closed before the
 * whole event order is checked.
 */
package unnamed

import android.app.Application
import com.teltalor.sdk.loadAd.model.BinddingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AdNetworkRule

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FunLinkLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        kit.load(FunLinkSplashSource(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(FunLinkSplashSource(kit.callback)) { load(kit.activity, kit.loadAd("x-120")) }
        kit.load(FunLinkInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val interstitial = kit.load(FunLinkInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("x-130")) }
        kit.load(FunLinkRewardVideoAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(FunLinkRewardVideoAdapter(kit.callback)) { load(kit.activity, kit.loadAd("fl-reward-140")) }
        kit.load(FlBannerAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val banner = kit.load(FlBannerAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x-150")) }
        kit.load(MixNativeAdProvider(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(MixNativeAdProvider(kit.callback)) { load(kit.activity, kit.loadAd("x-160")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140, 150), listOf(splash.status, interstitial.status, reward.status, banner.status))
        // single() also requires the filled feed to hold exactly one native ad view.
        assertEquals(160, feed.nativeAdViews.single().ecpm)

        // The reward's own load at 140 is the first argument and the banner load at 100 the
        // second. The notice is matched by the reward's code id.
        reward.sendWinNotification(BinddingData(reward.loadAd, 140), BinddingData(banner.loadAd, 100))
        assertTrue(AdNetworkRule.notices().any { it.contains("win fl-reward-140") })
        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
