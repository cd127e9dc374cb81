/*
 * Drives the KS loaders on a Robolectric activity and idles the main looper after each load and
 * show, so that queued callbacks run. The load callback stores its pair in result, and the
 * listener appends event names to events. The full-screen ads are closed by dismissing the latest
 * dialog, and the draw ad's win notice is looked up in AdNetworkRule's notices.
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
 * Builds a KS request for the code id. The position code goes into both of the last two arguments.
 */
private fun ksAd(codeId: String, slot: Int) = LoadAd(null, null, "app", null, codeId, 1, false, 0, "space", SdkEnum.TYPE_KS,
    1, "user", "extra", 1, 375, 0, 0, null, false, null, "track", false, null, slot, slot)

/** KS splash, interstitial, reward video and draw fill at the code id's price and report their events; a plain code id gets no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class KsLoadersTest {
    private val events = mutableListOf<String>()
    // Holds the latest load callback; each load overwrites it, so each assertion reads the most
    // recent load.
    private var result: Pair<Boolean, BaseAdLoader>? = null

    private val listener = object : AdEventListener {
        override fun onShow() { events += "show" }
        override fun onClick() { events += "click" }
        override fun onAdClose() { events += "close" }
        override fun onRewardVerify() { events += "reward" }
        override fun onShowFail(msg: String?) { events += "fail" }
        override fun onVideoComplete() { events += "complete" }
    }

    // Runs the tasks queued on the main looper, so that callbacks posted by the loaders arrive
    // before the next assertion.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashInterstitialRewardAndDrawLoadShowAndReport() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splash = KsSplashAdWrapper { result = it }
        splash.load(activity, ksAd("-120", PostionEnum.TYPE_splash.code))
        idle()
        assertTrue(result!!.first && splash.status == 120)
        splash.listener = listener
        // The splash needs a container that is attached as the activity's content.
        splash.container = FrameLayout(activity).also { activity.setContentView(it) }
        splash.show()
        idle()
        assertEquals(listOf("show"), events)

        val interstitial = InterstitialAdWrapper { result = it }
        interstitial.load(activity, ksAd("-120", PostionEnum.TYPE_interaction.code))
        idle()
        assertTrue(result!!.first && interstitial.isAdReady())
        interstitial.listener = listener
        interstitial.activity = activity
        interstitial.show()
        idle()
        // Dismissing the latest dialog shown is what must lead to the close event.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(events.containsAll(listOf("show", "close")))

        // Cleared so that the reward video's events are checked on their own.
        events.clear()
        val reward = KsRewardVideoLoader { result = it }
        reward.loadRewardVideo(activity, ksAd("-120", PostionEnum.TYPE_rewardVideo.code))
        idle()
        assertTrue(result!!.first)
        reward.listener = listener
        reward.activity = activity
        reward.show()
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(events.containsAll(listOf("show", "complete", "reward", "close")))

        val draw = KsDrawAdLoader { result = it }
        draw.load(activity, ksAd("-130", PostionEnum.TYPE_drawFeed.code))
        idle()
        assertTrue(result!!.first)
        // The win notice carries the draw request and a price of 130. The recorded notice must
        // name the code id and that price as 130.0.
        draw.sendWinNotification(BinddingData(draw.loadAd, 130), null)
        standin.AdNetworkRule.notices().let { assertTrue(it.toString(), "KS win -130 price=130.0" in it) }

        // Code id "7", which has no dash, must produce a failed load result.
        KsSplashAdWrapper { result = it }.load(activity, ksAd("7", PostionEnum.TYPE_splash.code))
        idle()
        assertFalse(result!!.first)
    }
}
