/*
 * Lays out a horizontal row of ATNativeImageView images that share the width equally by weight.
 * Each image is padded by a density-derived amount, and its height is scaled from the screen width
 * divided by the image count.
 */
package unnamed

import android.content.Context
import android.widget.LinearLayout
import com.anythink.nativead.api.ATNativeImageView

class ImageGridLayout(context: Context) : LinearLayout(context) {
    var padding: Int

    init {
        orientation = HORIZONTAL

        val scale = context.resources.displayMetrics.density
        val d = if (scale <= 0) 1.0f else scale
        // Padding shrinks as density grows: density 1 gives 5, density 2 gives (2.5+0.5).toInt() =
        // 3, and a zero or negative density is treated as 1.
        padding = (5f / d + 0.5f).toInt()
    }

    fun setImageList(imageList: List<String>, width: Int, height: Int) {
        // Any earlier images are removed, so each call replaces the whole row. An empty list adds
        // nothing, so the division by size never runs.
        this.removeAllViews()

        val size = imageList.size

        for (url in imageList) {
            val screenWidth = this.resources.displayMetrics.widthPixels
            val imageView = ATNativeImageView(context)
            imageView.setImage(url)
            imageView.setPadding(padding, padding, padding, padding)
            // By default, a 1080-pixel screen with 2 images gives 1080*600/2/1024 = 316 pixels of
            // height.
            var layoutParams = LayoutParams(-1, screenWidth * 600 / size / 1024)
            // When both sizes are given, 1080 wide with 2 images at 1280x720 gives 1080*720/2/1280
            // = 303.
            if(width>0 && height>0){
                layoutParams = LayoutParams(-1,screenWidth * height / size /width)
            }
            layoutParams.weight = 1.0f
            this.addView(imageView, layoutParams)
        }
    }
}
