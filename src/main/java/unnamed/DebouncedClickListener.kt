/*
 * Passes a click on only if more than delayTime milliseconds have passed since the last accepted
 * click.
 */
package unnamed

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener(private val delayTime: Int = 2000) : View.OnClickListener {

    private var lastClickTime: Long = 0

    abstract fun onNoDoubleClick(view: View?)

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > delayTime) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

}
