/*
 * Runs each AdGain loader through LoaderTestKit twice: once with the plain code id "x", which gets
 * no fill, and once with a priced code id, which fills. The eight loads alternate, so kit.results
 * reads false, true four times. Each filled loader's status equals the number after the last dash,
 * for example "x-120" gives 120. The test then sends a win notice from the feed loader, shows,
 * clicks and closes the three full-screen ads, and checks the exact order of the events the kit
 * records.
 */
package unnamed

import android.app.Application
import com.adgain.sdk.api.AdGainSdk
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
class AdGainLoadersTest {
    @Test
    fun everyFormatLoadsAndTheFullScreenOnesShowAndReport() {
        val kit = LoaderTestKit()
        // The SDK is initialized before any loader runs. Both init callbacks are left empty, so
        // the test does not wait on them.
        AdGainSdk.init(kit.activity, "app", object : AdGainSdk.InitCallback {
            override fun onSuccess() {}
            override fun onFailed(code: Int, message: String?) {}
        })
        kit.load(AdgainSplashAd(kit.callback)) { loadAd2(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(AdgainSplashAd(kit.callback)) { loadAd2(kit.activity, kit.loadAd("x-120")) }
        kit.load(InterstitialAdProvider(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val interstitial = kit.load(InterstitialAdProvider(kit.callback)) { load(kit.activity, kit.loadAd("x-130")) }
        kit.load(AdgainRewardVideoLoader(kit.callback)) { loadAd5(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(AdgainRewardVideoLoader(kit.callback)) { loadAd5(kit.activity, kit.loadAd("x-140")) }
        kit.load(AdgainFeedAdLoader(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val feed = kit.load(AdgainFeedAdLoader(kit.callback)) { load(kit.activity, kit.loadAd("adgain-feed-150")) }
        assertEquals(listOf(false, true, false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140, 150), listOf(splash.status, interstitial.status, reward.status, feed.status))

        // The first BinddingData carries the feed's own load at 150 and the second carries the
        // reward load at 100. The check only looks for a notice that contains the feed's code id.
        feed.sendWinNotification(BinddingData(feed.loadAd, 150), BinddingData(reward.loadAd, 100))
        assertTrue(AdNetworkRule.notices().any { it.contains("win adgain-feed-150") })
        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
