/*
 * Runs five YouT loaders through LoaderTestKit, each with an "x" load that must not load and a
 * suffixed load that must. The splash, interstitial and reward report the suffix number as their
 * status, and the feed and draw loaders report it as the ecpm of their single native view. A win
 * notice for the splash is then checked, and those three ads are shown, clicked and closed with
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
class YouTLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        kit.load(YouTSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        // The longer id "yt-splash-120" is expected to give status 120, and its full text must
        // appear in the win notice.
        val splash = kit.load(YouTSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("yt-splash-120")) }
        kit.load(YtInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val interstitial = kit.load(YtInterstitialAd(kit.callback)) { load(kit.activity, kit.loadAd("x-130")) }
        kit.load(RewardVideoAd2(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(RewardVideoAd2(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x-140")) }
        kit.load(AllianceFeedAdLoader(kit.callback)) { startLoad(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(AllianceFeedAdLoader(kit.callback)) { startLoad(kit.activity, kit.loadAd("x-150")) }
        kit.load(YouTDrawLoader(kit.callback)) { loadDrawAd(kit.activity, kit.loadAd("x")) }
        val draw = kit.load(YouTDrawLoader(kit.callback)) { loadDrawAd(kit.activity, kit.loadAd("x-160")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140), listOf(splash.status, interstitial.status, reward.status))
        assertEquals(listOf(150, 160), listOf(feed.nativeAdViews.single().ecpm, draw.nativeAdViews.single().ecpm))

        // The splash wins at 120 over the reward's loadAd at 100; the check needs only the
        // splash's code id after "win".
        splash.sendWinNotification(BinddingData(splash.loadAd, 120), BinddingData(reward.loadAd, 100))
        assertTrue(AdNetworkRule.notices().any { it.contains("win yt-splash-120") })
        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
