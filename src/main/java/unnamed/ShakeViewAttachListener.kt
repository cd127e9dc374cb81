/*
 * Ties shake sensing to whether a view is attached to a window. The container and the label are
 * read through Ref.ObjectRef holders, so each event sees whatever they hold at that moment. A null
 * container skips the sensing call, but the label text still changes.
 */
package unnamed

import android.view.View
import com.baidu.mobads.sdk.api.ShakeViewContainer
import android.widget.TextView
import kotlin.jvm.internal.Ref

class ShakeViewAttachListener(
private val shakeContainer: Ref.ObjectRef<ShakeViewContainer?>,
private val shakeTextView: Ref.ObjectRef<TextView>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // 视图挂载到窗口后恢复摇动感应
        shakeContainer.element?.resume()
        shakeTextView.element.text = "摇一摇:启动"
    }

    override fun onViewDetachedFromWindow(v: View) {
        // 视图从窗口分离后销毁摇动感应
        shakeContainer.element?.destroy()
        shakeTextView.element.text = "摇一摇:停止"
    }
}
