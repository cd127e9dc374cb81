/*
 * Loads JdSplashAd through LoaderTestKit with code id "x", which must fail, and "x-120", which
 * must fill with status 120. The filled splash is then shown, clicked and closed, reporting show,
 * click, close and reward in order.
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
class JmLoadersTest {
    @Test
    fun splashLoadsTheCodeIdItIsGivenShowsAndReports() {
        val kit = LoaderTestKit()
        kit.load(JdSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("x")) }
        val splash = kit.load(JdSplashAd(kit.callback)) { load(kit.activity, kit.loadAd("x-120")) }
        assertEquals(listOf(false, true), kit.results)
        assertEquals(120, splash.status)

        kit.showClickClose(splash)
        assertEquals(listOf("show", "click", "close", "reward"), kit.events)
    }
}
