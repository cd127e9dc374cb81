/*
 * Builds, in its constructor, a fixed tree of empty views with known ids inside a full-size
 * NativeAdContainer, for ad renderers to find and fill; nothing here binds ad data. Children of
 * each frame are stacked in the order they are added, so later ones draw above earlier ones. The
 * mute and skip controls are added to the outer frame after the container, so they sit over all ad
 * content.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.baidu.mobads.sdk.api.BDRefinedActButton
import com.baidu.mobads.sdk.api.XNativeView
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.teltalor.sdk.R

/**
 * The full-screen view a self-rendered feed ad is drawn into when it fills a splash slot. It holds
 * every view the renderers look up by id (image, video, title, description, button, logo, mute);
 * the skip control reports onSkip, and a view that cannot be built reports onShowFail.
 */
class SplashAdView(context: Context, private val callback: ShowCallback) : FrameLayout(context) {

    init {
        try {
            // The container fills this frame and is the parent of every ad content view; the mute
            // and skip controls are kept outside it.
            val content = NativeAdContainer(context).apply { id = R.id.custom_container }
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The background image goes in first so it lies beneath the main image and the three
            // video holders that follow.
            content.addView(ImageView(context).apply { id = R.id.ad_image_bg }, fill())
            content.addView(ImageView(context).apply { id = R.id.ad_image }, fill())
            content.addView(FrameLayout(context).apply { id = R.id.video_container }, fill())
            content.addView(MediaView(context).apply { id = R.id.gdt_media_view }, fill())
            content.addView(XNativeView(context).apply { id = R.id.bd_video_view }, fill())
            content.addView(RelativeLayout(context).apply { id = R.id.shake_view_container }, fill())
            val info = LinearLayout(context).apply { id = R.id.ad_info; orientation = LinearLayout.VERTICAL }
            info.addView(ImageView(context).apply { id = R.id.app_icon })
            info.addView(TextView(context).apply { id = R.id.app_title })
            info.addView(TextView(context).apply { id = R.id.ad_desc })
            info.addView(TextView(context).apply { id = R.id.app_download_btn })
            info.addView(BDRefinedActButton(context).apply { id = R.id.native_refinedbtn })
            info.addView(ImageView(context).apply { id = R.id.iv_logo_icon })
            info.addView(TextView(context).apply { id = R.id.tv_ad_logo })
            // The info column spans the full width at the bottom of the container; its children
            // take the column's default layout params.
            content.addView(info, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
            // GONE keeps the mute control out of layout and drawing until some other code makes it
            // visible.
            val mute = FrameLayout(context).apply { id = R.id.mute_btn; visibility = View.GONE }
            mute.addView(ImageView(context).apply { id = R.id.iv_muted })
            addView(mute, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.START))
            val skip = TextView(context).apply { id = R.id.tv_skip; text = "跳过" }
            // Every tap on the skip text calls onSkip.
            skip.setOnClickListener { callback.onSkip() }
            // END gravity with no vertical part places the skip text in the top-end corner of the
            // frame.
            addView(skip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        } catch (e: Exception) {
            // An exception stops construction early and is reported as its message, or as toString
            // when it has none; views already added stay attached.
            callback.onShowFail(e.message ?: e.toString())
        }
    }

    /**
     * Returns a new match-parent params object on each call, so no two children share one
     * instance.
     */
    private fun fill() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
