package unnamed

import android.app.Activity
import android.os.Looper
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltalor.sdk.loadAd.model.LoadAd
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives network loaders directly in the tests: a request for a code id, the load results and the show events. */
class LoaderTestKit {
    val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    val results = mutableListOf<Boolean>()
    val events = mutableListOf<String>()
    val callback: (Pair<Boolean, BaseAdLoader>) -> Unit = { results.add(it.first) }
    val listener = object : AdEventListener {
        override fun onShow() { events.add("show") }
        override fun onClick() { events.add("click") }
        override fun onAdClose() { events.add("close") }
        override fun onRewardVerify() { events.add("reward") }
        override fun onShowFail(msg: String?) { events.add("showFail") }
        override fun onVideoComplete() { events.add("complete") }
    }

    fun loadAd(codeId: String) = LoadAd(null, null, "app", null, codeId, 0, false, 0, "space", null, 1, "user", "extra",
        1, 0, 0, 0, null, false, null, "track", false, 0, null, null)

    /** Runs the main looper until the condition holds; fails the test when it does not within about five seconds. */
    fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the awaited condition never held")
    }

    /** Loads through load, waits for its one result and returns the loader. */
    fun <T : BaseAdLoader> load(loader: T, load: T.() -> Unit): T {
        val before = results.size
        loader.listener = listener
        loader.load()
        await { results.size > before }
        return loader
    }

    /** Shows the loader in a container on the activity, then clicks the placeholder and its close control. */
    fun showClickClose(loader: BaseAdLoader, root: ViewGroup = activity.window.decorView as ViewGroup) {
        if (loader.container == null) {
            loader.container = android.widget.FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        }
        loader.show()
        await { find(root, "Close") != null || events.contains("show") && find(root, "Close") != null }
        val close = find(root, "Close")
        (close?.parent as View?)?.performClick()
        close?.performClick()
        await { events.contains("close") }
    }

    fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
