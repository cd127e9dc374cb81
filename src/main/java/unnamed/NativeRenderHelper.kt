/*
 * Fills a TopOn self-render layout from an ATNativeMaterial, then tells ATNativePrepareInfo which
 * views to use. render looks up the title, description, button, icon frame and image area by id,
 * and skips any view that is absent. The icon loads through Glide into ImageViewTarget. The main
 * image goes into an ATNativeImageView that LayoutSizeAdjuster sizes after layout, or several
 * images go into an ImageGridLayout. All of this touches views, so it runs on the UI thread with
 * the activity hosting selfRenderView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.teltalor.sdk.R

/**
 * Binds a TopOn self-render ad's material into the self-render view and names the views that
 * TopOn should treat as clickable and as the call to action.
 */
object NativeRenderHelper {

    /**
     * Delegates to this package's top-level dpToPx.
     */
    fun dpToPx(context: Context, dpValue: Float): Int = unnamed.dpToPx(context, dpValue)

    fun render(activity: Activity, material: ATNativeMaterial?, selfRenderView: View?, prepareInfo: ATNativePrepareInfo?) {
        // Without material or a view nothing is bound, and prepareInfo is left unchanged.
        if (material == null || selfRenderView == null) return
        val title = selfRenderView.findViewById<TextView>(R.id.native_ad_title)
        val desc = selfRenderView.findViewById<TextView>(R.id.native_ad_desc)
        val cta = selfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)
        val icon = selfRenderView.findViewById<FrameLayout>(R.id.native_icon_image)
        val imageArea = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_content_image_area)
        val clickViews = mutableListOf<View>()
        title?.let { it.text = material.title; clickViews.add(it) }
        desc?.let { it.text = material.descriptionText; clickViews.add(it) }
        // The button gets text but is not added to clickViews; it is registered only as ctaView.
        cta?.let { it.text = if (material.callToActionText.isNullOrEmpty()) "查看详情" else material.callToActionText }
        // An empty icon URL leaves the icon frame as it was, old children included.
        if (icon != null && !material.iconImageUrl.isNullOrEmpty()) {
            val iconView = ATNativeImageView(activity)
            icon.removeAllViews()
            icon.addView(iconView)
            Glide.with(activity).asBitmap().load(material.iconImageUrl).into(ImageViewTarget(iconView))
            clickViews.add(iconView)
        }
        if (imageArea != null) {
            imageArea.removeAllViews()
            val imageList = material.imageUrlList
            // Example: no main image and three URLs use the grid; no main image and one URL show
            // that one URL as a single image.
            if (material.mainImageUrl.isNullOrEmpty() && imageList != null && imageList.size > 1) {
                // Several images without a main image are shown side by side.
                val grid = ImageGridLayout(activity)
                grid.setImageList(imageList, material.mainImageWidth, material.mainImageHeight)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken
                // from the content.
                imageArea.addView(grid, FrameLayout.LayoutParams(-1, -2))
                clickViews.add(grid)
            } else {
                val imageView = ATNativeImageView(activity)
                // Falls back to the first list image; with neither image, null is passed to
                // setImage.
                imageView.setImage(material.mainImageUrl ?: imageList?.firstOrNull())
                val params = FrameLayout.LayoutParams(-1, -2)
                imageArea.addView(imageView, params)
                // The image is sized to the area once it has been laid out.
                imageArea.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutSizeAdjuster(imageArea, activity, material.mainImageWidth, material.mainImageHeight, params)
                )
                clickViews.add(imageView)
            }
        }
        // Filled last, so clickViews already holds every view added above.
        prepareInfo?.parentView = selfRenderView
        prepareInfo?.clickViewList = clickViews
        prepareInfo?.ctaView = cta
    }
}
