/*
 * Runs the BD loaders directly with LoadAd values built by bdAd, then checks the shared result
 * pair and the events the listener records. The test loads splash, reward video, feed and
 * feed-as-splash with "x-120", idling the main looper after each call so the loaders' callbacks
 * run. It ends with a plain "x" splash that must report no fill. Each loader's callback overwrites
 * result, so every assertion reads only the latest load.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.Pair
import android.widget.FrameLayout
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Builds a LoadAd for the BD network at the given position code, with slot filling both of the
 * last two arguments. The code id carries the price, so "x-120" fills at 120 and "x" gets no fill.
 */
private fun bdAd(codeId: String, slot: Int) = LoadAd(null, null, "app", null, codeId, 1, false, 0, "space", SdkEnum.TYPE_BD,
    1, "user", "extra", 1, 375, 0, 0, null, false, null, "track", false, null, slot, slot)

/** BD splash, reward video, feed and feed-as-splash fill at the code id's price and report their events; a plain code id gets no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BdLoadersTest {
    // The splash and reward checks share events, so the reward check uses containsAll on a list
    // that already holds the splash's "show".
    private val events = mutableListOf<String>()
    private var result: Pair<Boolean, BaseAdLoader>? = null

    private val listener = object : AdEventListener {
        override fun onShow() { events += "show" }
        override fun onClick() { events += "click" }
        override fun onAdClose() { events += "close" }
        override fun onRewardVerify() { events += "reward" }
        override fun onShowFail(msg: String?) { events += "fail" }
        override fun onVideoComplete() { events += "complete" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashRewardAndFeedLoadShowAndReport() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splash = BaiduSplashAdapter { result = it }
        splash.load2(activity, bdAd("x-120", PostionEnum.TYPE_splash.code))
        idle()
        assertTrue(result!!.first && splash.status == 120)
        splash.listener = listener
        splash.container = FrameLayout(activity).also { activity.setContentView(it) }
        splash.show()
        idle()
        assertEquals(listOf("show"), events)
        // The loss notice cites a rival load at 150, above the splash's 120. Only the notice's
        // prefix is checked.
        splash.sendLossNotification(BinddingData(bdAd("g-150", PostionEnum.TYPE_splash.code), 150))
        assertTrue(standin.AdNetworkRule.notices().any { it.startsWith("BD loss") })

        val reward = BaiduRewardVideoAd { result = it }
        reward.load(activity, bdAd("x-120", PostionEnum.TYPE_rewardVideo.code))
        idle()
        assertTrue(result!!.first && reward.isAdReady())
        reward.listener = listener
        reward.activity = activity
        reward.show()
        idle()
        // After the latest dialog is dismissed and the looper idles, events must hold complete,
        // reward and close in any order.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(events.containsAll(listOf("complete", "reward", "close")))

        val feed = BaiduFeedLoader { result = it }
        feed.load(activity, bdAd("x-120", PostionEnum.TYPE_Feed.code))
        idle()
        assertTrue(result!!.first && feed.nativeAdViews.isNotEmpty())

        BaiduNativeAd { result = it }.loadFeedAd2(activity, bdAd("x-120", PostionEnum.TYPE_splash.code))
        idle()
        assertTrue(result!!.first)

        BaiduSplashAdapter { result = it }.load2(activity, bdAd("x", PostionEnum.TYPE_splash.code))
        idle()
        assertFalse(result!!.first)
    }
}
