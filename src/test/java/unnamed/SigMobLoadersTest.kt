/*
 * Runs the SigMob splash, interstitial and reward video loaders through LoaderTestKit after
 * WindAds.init. For each, a load with code id "x" must not load, and one with "x-120", "x-130" or
 * "x-140" must load with that number as its status. Each loaded ad is then shown, clicked and
 * closed in turn, and the events must come in the listed order.
 */
package unnamed

import android.app.Application
import com.sigmob.windad.WindAds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SigMobLoadersTest {
    @Test
    fun splashInterstitialAndRewardVideoLoadShowAndReport() {
        val kit = LoaderTestKit()
        // WindAds.init runs before any load; both init callbacks are empty, so the test neither
        // checks nor waits on the init result.
        WindAds.init(RuntimeEnvironment.getApplication(), "app", "key", object : WindAds.InitCallback {
            override fun onSuccess() {}
            override fun onFailed(code: Int, message: String?) {}
        })
        kit.load(SigmobSplashLoader(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(SigmobSplashLoader(kit.callback)) { load(kit.activity, kit.loadAd("x-120")) }
        kit.load(SigmobInterstitial(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val interstitial = kit.load(SigmobInterstitial(kit.callback)) { load(kit.activity, kit.loadAd("x-130")) }
        kit.load(SigmobRewardVideoAd(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x")) }
        val reward = kit.load(SigmobRewardVideoAd(kit.callback)) { loadRewardVideo(kit.activity, kit.loadAd("x-140")) }
        assertEquals(listOf(false, true, false, true, false, true), kit.results)
        assertEquals(listOf(120, 130, 140), listOf(splash.status, interstitial.status, reward.status))

        kit.showClickClose(splash)
        kit.showClickClose(interstitial)
        kit.showClickClose(reward)
        assertEquals(listOf("show", "click", "close", "reward", "show", "click", "close", "reward",
            "show", "click", "complete", "reward", "close"), kit.events)
    }
}
