/*
 * Loads the JiaTou splash, interstitial, reward video and feed loaders through LoaderTestKit,
 * first with code id "x" and then with a price suffix. Results must alternate failure and success,
 * each filled loader's status must equal its suffix, and the feed must hold one view with that
 * ecpm. The three full-screen ads are then shown, clicked and closed in turn.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class JiaTouLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        kit.load(AdvistaSplashAd(kit.callback)) { loadSplashAd2(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(AdvistaSplashAd(kit.callback)) { loadSplashAd2(kit.activity, kit.loadAd("x-120")) }
        kit.load(AdVistaInterstitialAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val interstitial = kit.load(AdVistaInterstitialAdapter(kit.callback)) { load(kit.activity, kit.loadAd("x-130")) }
        kit.load(AdvistaRewardVideoLoader(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(AdvistaRewardVideoLoader(kit.callback)) { load(kit.activity, kit.loadAd("x-140")) }
        kit.load(JiaTouFeedAd(kit.callback)) { loadFeedAd(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(JiaTouFeedAd(kit.callback)) { loadFeedAd(kit.activity, kit.loadAd("x-150")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140, 150), listOf(splash.status, interstitial.status, reward.status, feed.status))
        assertEquals(150, feed.nativeAdViews.single().ecpm)

        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        // Splash and interstitial report reward after close, while the reward video reports reward
        // before close.
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "reward", "close"), kit.events)
    }
}
