/*
 * Runs five TopOn loaders through LoaderTestKit. For each, a load with code id "x" must not load,
 * and one ending in a dash and a number must load, with that number as its status, or for the feed
 * as the ecpm of its single native view. A win notice for the interstitial is then checked in
 * AdNetworkRule, and the splash, interstitial and reward are each shown, clicked and closed, with
 * events in the listed order.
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
class TopOnLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        kit.load(TopOnSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(TopOnSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("x-120")) }
        kit.load(TopOnInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        // The longer id "topon-inter-130" is expected to give status 130 like the plain ids, and
        // its full text must appear in the win notice.
        val interstitial = kit.load(TopOnInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("topon-inter-130")) }
        kit.load(TopOnRewardLoader(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(TopOnRewardLoader(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x-140")) }
        kit.load(TopOnBannerLoader(kit.callback)) { loadBanner(kit.activity, kit.loadAd("x")) }
        val banner = kit.load(TopOnBannerLoader(kit.callback)) { loadBanner(kit.activity, kit.loadAd("x-150")) }
        kit.load(ToponFeedAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(ToponFeedAd(kit.callback)) { load(kit.activity, kit.loadAd("x-160")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true, false, true), kit.results)
        assertEquals(160, feed.nativeAdViews.single().ecpm)
        assertEquals(listOf(120, 130, 140, 150), listOf(splash.status, interstitial.status, reward.status, banner.status))

        // The interstitial wins at 130 and the second argument holds the reward's loadAd at 100;
        // the check looks only for the winner's code id after "win".
        interstitial.sendWinNotification(BinddingData(interstitial.loadAd, 130), BinddingData(reward.loadAd, 100))
        assertTrue(AdNetworkRule.notices().any { it.contains("win topon-inter-130") })
        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
