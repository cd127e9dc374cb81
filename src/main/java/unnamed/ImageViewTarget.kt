package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.anythink.nativead.api.ATNativeImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that shows the loaded bitmap and makes the view visible. Clearing puts the
 * placeholder in place of the released bitmap.
 */
class ImageViewTarget(private val imageView: ATNativeImageView) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        imageView.visibility = View.VISIBLE
    }
}
