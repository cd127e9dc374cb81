/*
 * Pauses the shake container and shows a paused hint when the window loses focus, and resumes it
 * with a started hint when focus returns.
 */
package unnamed

import android.view.ViewTreeObserver
import android.widget.TextView
import com.baidu.mobads.sdk.api.ShakeViewContainer
import kotlin.jvm.internal.Ref

class ShakeWindowFocusListener constructor(
    private val shakeContainer: Ref.ObjectRef<ShakeViewContainer?>,
    private val hintText: Ref.ObjectRef<TextView>
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Both Refs must hold values by the first focus change, or the !! throws
            // NullPointerException.
            shakeContainer.element!!.resume()
            hintText.element!!.text = "摇一摇:启动"
        } else {
            shakeContainer.element!!.pause()
            hintText.element!!.text = "摇一摇:暂停"
        }
    }
}
