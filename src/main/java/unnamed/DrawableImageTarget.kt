/*
 * Glide target that writes each loaded Drawable into whichever ImageView the shared Ref.ObjectRef
 * currently holds.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class DrawableImageTarget(private val imageRef: Ref.ObjectRef<ImageView>) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageRef.element.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // 可选：资源清理时做处理
        imageRef.element.setImageDrawable(placeholder)
    }
}
