/*
 * Runs five Zc loaders through LoaderTestKit, each with an "x" load that must not load and a
 * suffixed load whose number, from 120 to 160, must come back as its status, the feed's included.
 * A win notice for the interstitial is then checked, and the splash, interstitial and reward are
 * shown, clicked and closed with events in the listed order.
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
class ZcLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        // Each loader is driven by its own method: loadAd for the splash and feed, load for the
        // other three.
        kit.load(SplashAdapter(kit.callback)) { loadAd(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(SplashAdapter(kit.callback)) { loadAd(kit.activity, kit.loadAd("x-120")) }
        kit.load(InterstitialAdLoader(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        // The id "zc-inter-130" is expected to give status 130 and to appear in full in the win
        // notice.
        val interstitial = kit.load(InterstitialAdLoader(kit.callback)) { load(kit.activity, kit.loadAd("zc-inter-130")) }
        kit.load(SaRewardVideoAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(SaRewardVideoAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x-140")) }
        kit.load(ZcBannerLoader(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val banner = kit.load(ZcBannerLoader(kit.callback)) { load(kit.activity, kit.loadAd("x-150")) }
        kit.load(FeedAdapter(kit.callback)) { loadAd(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(FeedAdapter(kit.callback)) { loadAd(kit.activity, kit.loadAd("x-160")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140, 150, 160), listOf(splash.status, interstitial.status, reward.status, banner.status, feed.status))

        // The second BinddingData holds the banner's loadAd at 100, where the TopOn and YouT tests
        // pass the reward's.
        interstitial.sendWinNotification(BinddingData(interstitial.loadAd, 130), BinddingData(banner.loadAd, 100))
        assertTrue(AdNetworkRule.notices().any { it.contains("win zc-inter-130") })
        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
