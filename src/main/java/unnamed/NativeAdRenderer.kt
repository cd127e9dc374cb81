/*
 * Builds an on-screen ad view from a TTFeedAd for three placements, then shows it. loadAd,
 * createBannerView and createInteractionView each store the context and callbacks in shared fields
 * and pick a rendering path from the feed ad's imageMode. Every path fills the common text, icon
 * and logo views through bindNativeViews, then adds either a picture through loadImage or the ad's
 * own video view through bindVideoView. The outcome is reported through loadViewSuccess or
 * loadViewError. showAd is called afterwards with the built view and places it, by position code,
 * into a container or a dialog; since each build call overwrites the fields, the callbacks used at
 * show and click time belong to the most recent build.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import java.util.ArrayList

/**
 * One instance holds one set of callbacks at a time, so reusing it for a second ad replaces the
 * first ad's callbacks, including those read later by click listeners.
 */
class NativeAdRenderer {

    /**
     * Read by loadImage and bindNativeViews for Glide; while it is null no images are requested.
     */
    var context: Context? = null
    var adShowCallback: (() -> Unit)? = null
    var adClickCallback: (() -> Unit)? = null
    /**
     * Read when the close button is clicked, not when the listener is set, so a later build call
     * changes which close callback fires.
     */
    var adCloseCallback: (() -> Unit)? = null
    /**
     * Invoked by showAd with a placement-specific message when the view is null or attaching it
     * throws.
     */
    var adShowFailCallback: ((desc:String) -> Unit)? = null

    fun loadAd(
        context: Context,
        mFeedAd: TTFeedAd?,
        loadViewSuccess: ((SplashAdView) -> Unit),
        loadViewError: ((adError:AdError) -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adClose: (() -> Unit),
        adShowFail: ((desc:String) -> Unit)) {
        this.context = context
        this.adShowCallback = adShow
        this.adClickCallback = adClick
        this.adCloseCallback = adClose
        this.adShowFailCallback = adShowFail

        // The listener gets the close and load-error callbacks passed in here, not the stored
        // fields.
        val adListener = NativeAdShowListener(adClose,loadViewError)


        // This view is used directly as the root for bindNativeViews and loadImage, so it must
        // contain every view id those methods look up.
        val splashAdView = SplashAdView(context,adListener)
        try{
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${mFeedAd?.imageMode}", null)
            // A null mFeedAd gives a null imageMode and falls to the else branch. Example:
            // imageMode 3 fills the texts, loads the first image and hands the view to
            // loadViewSuccess, while imageMode 15 fills the texts and embeds the ad's video view
            // instead.
            when (mFeedAd?.imageMode) {
                // 图片广告
                2, 3, 4, 16 ->
                {
                    bindNativeViews(splashAdView,mFeedAd)
                    loadImage(splashAdView,mFeedAd)
                    loadViewSuccess.invoke(splashAdView)
                }
                // 视频广告
                5, 15 ->
                {
                    bindNativeViews(splashAdView,mFeedAd)
                    bindVideoView(splashAdView,mFeedAd)
                    loadViewSuccess.invoke(splashAdView)
                }
                else ->{
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // If ErrorCodeEnum.get(20009) returns null, the code string becomes "null",
                    // because toString is called on a nullable value.
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        }catch (e: Exception) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e: Throwable) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }

    fun createBannerView(
        context: Context,
        mFeedAd: TTFeedAd?,
        loadViewSuccess: ((View) -> Unit),
        loadViewError: ((adError:AdError) -> Unit),
        adClose: (() -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adShowFail: ((desc:String) -> Unit)){
        this.context = context
        this.adShowCallback = adShow
        this.adClickCallback = adClick
        this.adCloseCallback = adClose
        this.adShowFailCallback = adShowFail


        // Inflated with a null parent, so the view has no layout params until showAd adds it to a
        // container.
        val rootView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view,null)
        // Registered before rendering, so the close button works even if the ad type is unknown
        // and the view is never delivered.
        rootView?.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
            adCloseCallback?.invoke()
        }
        try{
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${mFeedAd?.imageMode}", null)
            when (mFeedAd?.imageMode) {
                // 图片广告
                2, 3, 4, 16 ->
                {
                    rootView?.let {
                        // The cast assumes the layout root is a ViewGroup; otherwise the
                        // ClassCastException goes to the catch below.
                        bindNativeViews(it as ViewGroup,mFeedAd)
                        loadImage(it,mFeedAd)
                    }
                    loadViewSuccess.invoke(rootView!!)
                }
                // 视频广告
                5, 15 ->
                {
                    rootView?.let {
                        bindNativeViews(it as ViewGroup,mFeedAd)
                        bindVideoView(it,mFeedAd)
                    }
                    loadViewSuccess.invoke(rootView!!)
                }
                else ->{
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        }catch (e: Exception) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e: Throwable) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }

    fun createInteractionView(
        context: Context,
        mFeedAd: TTFeedAd?,
        loadViewSuccess: ((View) -> Unit),
        loadViewError: ((adError:AdError) -> Unit),
        adClose: (() -> Unit),
        adShow: (() -> Unit),
        adClick: (() -> Unit),
        adShowFail: ((desc:String) -> Unit)){
        this.context = context
        this.adShowCallback = adShow
        this.adClickCallback = adClick
        this.adCloseCallback = adClose
        this.adShowFailCallback = adShowFail


        // Unlike the banner, no close listener is set here; showAd attaches one when it shows this
        // view as a dialog.
        val rootView = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view,null)
        try{
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${mFeedAd?.imageMode}", null)
            when (mFeedAd?.imageMode) {
                // 图片广告
                2, 3, 4, 16 ->
                {
                    rootView?.let {
                        bindNativeViews(it as ViewGroup,mFeedAd)
                        loadImage(it,mFeedAd)
                    }
                    loadViewSuccess.invoke(rootView!!)
                }
                // 视频广告
                5, 15 ->
                {
                    rootView?.let {
                        bindNativeViews(it as ViewGroup,mFeedAd)
                        bindVideoView(it,mFeedAd)
                    }
                    loadViewSuccess.invoke(rootView!!)
                }
                else ->{
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        }catch (e: Exception) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e: Throwable) {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }

    /**
     * Loads the ad's picture into the ad_image view with Glide, using the stored context.
     */
    private fun loadImage(
        rootView: ViewGroup,
        mFeedAd: TTFeedAd?
    ){
        // Required id; a layout without ad_image throws, and the caller reports a render error.
        val imgOne = rootView.findViewById<ImageView>(R.id.ad_image)!!
        // Only the first URL of imageList is used. A null or empty list leaves the ImageView as
        // the layout set it.
        if(!mFeedAd?.imageList.isNullOrEmpty()){
            context?.let {
                Glide.with(it)
                    .load(mFeedAd?.imageList?.get(0)?.imageUrl)
                    .into(imgOne)
            }
        }
    }

    /**
     * Fills the title, description, icon and logo views, registers the views with the feed ad for
     * clicks, and sets the action button from interactionType.
     */
    private fun bindNativeViews(
        rootView: ViewGroup,
        mFeedAd: TTFeedAd?
    ){
        val btnCreative = rootView.findViewById<TextView>(R.id.app_download_btn)!!
        val imgLogo = mFeedAd?.icon?.imageUrl
        val ivIcon = rootView.findViewById<View>(R.id.app_icon)!!
        // The icon is only touched when the layout shows it, so a layout that hides app_icon keeps
        // it hidden. When it is visible, a null or empty icon URL collapses it with GONE.
        if(ivIcon.visibility == View.VISIBLE){
            if (imgLogo != null && imgLogo.isNotEmpty()) {
                context?.let { Glide.with(it).load(imgLogo).into(ivIcon as ImageView) }
                (ivIcon as ImageView).visibility = View.VISIBLE
            } else {
                (ivIcon as ImageView).visibility = View.GONE
            }
        }

        val tvTitle = rootView.findViewById<TextView>(R.id.app_title)!!
        // A null ad or title gives an empty string, which clears any earlier text in the view.
        tvTitle.text = mFeedAd?.title ?: ""

        val tvDsc = rootView.findViewById<TextView>(R.id.ad_desc)!!
        tvDsc.text = mFeedAd?.description ?: ""

        val ivLogo = rootView.findViewById<ImageView>(R.id.iv_logo_icon)!!
        // A missing logo bitmap uses INVISIBLE, which keeps its space in the layout.
        if (mFeedAd?.adLogo != null) {
            ivLogo.visibility = View.VISIBLE
            ivLogo.setImageBitmap(mFeedAd?.adLogo)
        } else {
            ivLogo.visibility = View.INVISIBLE
        }

        val tvLogo = rootView.findViewById<TextView>(R.id.tv_ad_logo)!!
        // Always hidden, whatever the ad provides.
        tvLogo.visibility = View.INVISIBLE

        // Only the action button goes in the click list, while custom_container and ad_info are
        // passed as creative views.
        val clickViews: MutableList<View> = ArrayList()
        clickViews.add(btnCreative)
        val creativeViews: MutableList<View> = ArrayList()
        val customViewContainer = rootView.findViewById<View>(R.id.custom_container)!!
        creativeViews.add(customViewContainer)
        val adInfo = rootView.findViewById<View>(R.id.ad_info)!!
        creativeViews.add(adInfo)

        // TTAdInteractionListener receives this renderer, which holds the callbacks stored on
        // entry. With a null mFeedAd no registration happens, although the texts above were
        // already set to empty strings.
        mFeedAd?.registerViewForInteraction(
            rootView,
            null,
            clickViews,
            creativeViews,null,
            TTAdInteractionListener(this)
        )

        // Example: interactionType 2 with an empty buttonText shows the button with a fixed
        // default label, and with buttonText set, that text is used instead. Type 3 keeps the
        // layout's own state, and any unlisted type or a null ad hides the button.
        when (mFeedAd?.interactionType) {
            4 -> {
                btnCreative.visibility = View.VISIBLE
                btnCreative.text = if (mFeedAd?.buttonText.isNullOrEmpty()) "立即下载" else mFeedAd?.buttonText
            }
            5 -> {
                btnCreative.visibility = View.VISIBLE
                btnCreative.text = if (mFeedAd?.buttonText.isNullOrEmpty()) "立即拨打" else mFeedAd?.buttonText
            }
            // 按钮保持布局默认状态
            3 -> {}
            2 -> {
                btnCreative.visibility = View.VISIBLE
                btnCreative.text = if (mFeedAd?.buttonText.isNullOrEmpty()) "查看详情" else mFeedAd?.buttonText
            }
            else -> btnCreative.visibility = View.GONE
        }


    }

    companion object {


        /**
         * Swaps the layout over to the ad's own video view. The optional bd_video_view and the
         * required gdt_media_view are hidden and video_container is shown; the container stays
         * visible even when adView is null, and is then left empty.
         */
        private fun bindVideoView(
            rootView: ViewGroup,
            infoFlowAd: TTFeedAd?,
        ) {
            if(rootView.findViewById<View>(R.id.bd_video_view) != null){
                val videoView = rootView.findViewById<View>(R.id.bd_video_view)!!
                videoView.visibility = View.GONE
            }
            // Required id; a layout without it throws to the caller's catch.
            val mediaView = rootView.findViewById<View>(R.id.gdt_media_view)!!
            mediaView.visibility = View.GONE

            val customView = rootView.findViewById<View>(R.id.video_container)!!
            customView.visibility = View.VISIBLE

            // The same id as customView, looked up again with the FrameLayout type; a null result
            // skips the embedding.
            val customContainer = rootView.findViewById<FrameLayout>(R.id.video_container)
            val adView = infoFlowAd?.adView
            if (adView != null  && customContainer != null) {
                try {
                    // A View can have only one parent, so it is detached from any earlier
                    // container first; otherwise addView would throw IllegalStateException.
                    val parent = adView.parent
                    if (parent != null && parent is ViewGroup) {
                        parent.removeView(adView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Clears whatever an earlier render put in the container.
                customContainer.removeAllViews()
                customContainer.addView(
                    adView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }


    /**
     * Function：
     * 展示广告
     * @param context
     * @param view adView
     * @param position 位置
     */
    fun showAd(context: Activity, position:Int,view: View?, container: ViewGroup?){
        // Positions are compared against PostionEnum codes. A position matching none of the three
        // does nothing and reports no failure.
        if(position == PostionEnum.TYPE_splash.code){
            if(view == null)
            {
                adShowFailCallback?.invoke("开屏展示异常：广告view为空")
            }else{
                try {
                    // 必须是先 ViewGroup.removeAllViews() 然后再 ViewGroup.addView()，不能反过来
                    container?.removeAllViews()
                    // If container is null, the view is not added and no failure callback fires.
                    container?.addView(
                        view,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }catch (e: java.lang.Exception) {
                    adShowFailCallback?.invoke("开屏展示异常：Exception:"+(e.message?:""))
                }catch (e: Throwable) {
                    adShowFailCallback?.invoke("开屏展示异常：Throwable:"+(e.message?:""))
                }
            }

        }else if(position == PostionEnum.TYPE_interaction.code){
            if(view == null)
            {
                adShowFailCallback?.invoke("插屏展示异常：广告view为空")
            }else{
                try {
                    //dialog类型
                    val dialog = Dialog(context)
                    // Not cancelable, so back presses and outside touches do not close it; only
                    // the close_btn listener below dismisses it.
                    dialog.setCancelable(false)
                    dialog.setContentView(view)
                    val window = dialog.window
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A fully transparent background replaces the window's default, so only the ad
                    // view's own drawing shows over the activity.
                    val colorDrawable = ColorDrawable(0x00000000)
                    window?.setBackgroundDrawable(colorDrawable)

                    // 初始化关闭按钮
                    view.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
                        // Dismisses before notifying, so the close callback runs after the dialog
                        // is gone.
                        dialog.dismiss()
                        adCloseCallback?.invoke()
                    }
                    // A failure to show the dialog is caught below and reported through
                    // adShowFailCallback.
                    dialog.show()
                }catch (e: java.lang.Exception) {
                    adShowFailCallback?.invoke("插屏展示异常：Exception:"+(e.message?:""))
                }catch (e: Throwable) {
                    adShowFailCallback?.invoke("插屏展示异常：Throwable:"+(e.message?:""))
                }
            }

        }else if(position == PostionEnum.TYPE_banner.code){
            if(view == null)
            {
                adShowFailCallback?.invoke("Banner展示异常：广告view为空")
            }else {
                try {
                    // 必须是先 ViewGroup.removeAllViews() 然后再 ViewGroup.addView()，不能反过来
                    container?.removeAllViews()
                    // The banner's height follows its content, while the splash view fills the
                    // container.
                    container?.addView(
                        view,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                } catch (e: java.lang.Exception) {
                    adShowFailCallback?.invoke("Banner展示异常：Exception:"+(e.message?:""))
                } catch (e: Throwable) {
                    adShowFailCallback?.invoke("Banner展示异常：Throwable:"+(e.message?:""))
                }
            }
        }
    }
}
