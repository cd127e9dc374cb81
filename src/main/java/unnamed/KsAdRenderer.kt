/*
 * Builds native ad views from a KsNativeAd for three placements (a splash view, a banner and an
 * interstitial) and then attaches or shows them. Each load method stores the context and four
 * event callbacks in fields, creates or inflates a layout, and picks a binder by materialType: 1
 * and 8 take the video binder, 2 and 3 the image binder, and all of these then register clicks and
 * fill the text. Any other type, or anything thrown while binding, is reported through
 * loadViewError. The binders read the stored context, so a load call must come before them.
 * showAdView later uses the stored close and show-fail callbacks, so a later load on the same
 * instance redirects them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsNativeAd
import com.teltalor.sdk.R
import kotlin.jvm.internal.Ref
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError

import jp.wasabeef.glide.transformations.BlurTransformation

class KsAdRenderer {
    /**
     * Set by every load method and read by all three binders for Glide loads and SDK view
     * creation; bindClickableViews and the logo load also cast it to Activity.
     */
    private var context: Context? = null
    /**
     * Invoked from the onAdShow of the interaction listener registered in bindClickableViews; it
     * is read when the event fires, so the most recently assigned value is the one that runs.
     */
    var adShowCallback: (() -> Unit)?=null
    var adClickCallback: (() -> Unit)?=null
    /**
     * Invoked by the banner close button and by the interstitial dialog's close button; the splash
     * view is given adClose directly instead.
     */
    private var adCloseCallback: (() -> Unit)?=null
    /**
     * Only showAdView calls this, with a message naming the placement and the cause.
     */
    private var adShowFailCallback: ((String)->Unit)?=null
    /**
     * Splash path: success hands the bound SplashAdView to loadViewSuccess. loadViewSuccess runs
     * inside the try, so an exception thrown by the caller's handler is also reported through
     * loadViewError after success was already signalled.
     */
    @SuppressLint("SetTextI18n")
    fun loadNativeAd(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (View) -> Unit,
        loadViewError:(AdError)->Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose:() -> Unit,
        adShowFail:(String)->Unit
    ) {
        // Stored before any binding, because the binders take the context from this field rather
        // than from a parameter.
        this.context = context
        adShowCallback = adShow
        adClickCallback = adClick
        adCloseCallback = adClose
        adShowFailCallback = adShowFail

        // 根据广告类型获取相应的 layout 资源文件
        // Uses the adClose parameter captured here rather than the stored field, so a later load
        // on this renderer does not redirect this close.
        var adView = SplashAdView(context, NativeAdShowListener(adClose, loadViewError))
        try {

            // Logs the material type before branching, so an unsupported type can be traced in the
            // log.
            AdUtils.logWarnWithAd("KS___onNativeAdLoad___渲染类型=${ksNativeAd?.materialType}", null)
            // Example: materialType 8 takes the same video path as 1, and 3 uses the same
            // single-image binder as 2, so a group-image ad shows only the first image in its
            // list.
            when (ksNativeAd?.materialType) {
                1, 8 -> {
                    bindVideoView(adView, ksNativeAd)
                    bindClickableViews(adView, ksNativeAd)
                    // In test mode the log line also carries the ad's ecpm; otherwise the suffix
                    // is an empty string.
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    // Reached only after both binders return; any missing view found by a !!
                    // lookup throws here first and ends in a catch block instead.
                    loadViewSuccess(adView)
                }

                2 -> {
                    bindImageView(adView, ksNativeAd)
                    bindClickableViews(adView, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView)
                }

                3 -> {
                    //组图加载
                    val imageView = adView?.findViewById<ImageView>(R.id.ad_image)!!
                    bindImageView(adView, ksNativeAd)
                    bindClickableViews(adView, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView)
                }

                else -> {
                    // Unknown types produce no view: the caller gets error code 20009 from
                    // ErrorCodeEnum with an explanatory prefix on its content.
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e:Exception){
            // Both catch blocks report the same 20009 error with the exception message appended;
            // the second catch also covers Errors, which are Throwables but not Exceptions.
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e:Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }
    /*****横幅加载相关  */
    @SuppressLint("SetTextI18n")
    fun loadBannerAd(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (View) -> Unit,
        loadViewError:(AdError)->Unit,
        adClose:() -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail:(String)->Unit
    ) {
        // Same flow as loadNativeAd, but the view comes from the banner layout and its close
        // button is wired here rather than in showAdView.
        this.context = context
        adShowCallback = adShow
        adClickCallback = adClick
        adCloseCallback = adClose
        adShowFailCallback = adShowFail
        // 根据广告类型获取相应的 layout 资源文件
        var adView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view, null)
        if(adView!=null){
            val closeBtn = adView.findViewById<ImageView>(R.id.close_btn)
            // Reads the field when clicked, so a later load on this renderer changes which close
            // callback this button runs.
            closeBtn?.setOnClickListener{
                adCloseCallback?.invoke()
            }
        }
        try {
            AdUtils.logWarnWithAd("KS___onNativeAdLoad___渲染类型=${ksNativeAd?.materialType}", null)
            when (ksNativeAd?.materialType) {
                1, 8 -> {
                    // The cast requires the layout root to be a ViewGroup; a failed cast is caught
                    // below and reported as error 20009.
                    if(adView!=null)bindVideoView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                2 -> {
                    if(adView!=null)bindImageView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                3 -> {
                    //组图加载
                    if(adView!=null)bindImageView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                else -> {
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e:Exception){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e:Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }

    /*****插屏加载相关  */
    @SuppressLint("SetTextI18n")
    fun loadInteractionAd(
        context: Context,
        ksNativeAd: KsNativeAd,
        loadViewSuccess: (View) -> Unit,
        loadViewError:(AdError)->Unit,
        adClose:() -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail:(String)->Unit
    ) {
        this.context = context
        adShowCallback = adShow
        adClickCallback = adClick
        adCloseCallback = adClose
        adShowFailCallback = adShowFail
        // 根据广告类型获取相应的 layout 资源文件
        var adView = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view, null)
        try {
            AdUtils.logWarnWithAd("KS___onNativeAdLoad___渲染类型=${ksNativeAd?.materialType}", null)
            when (ksNativeAd?.materialType) {
                1, 8 -> {
                    if(adView!=null)bindVideoView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                2 -> {
                    if(adView!=null)bindImageView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                3 -> {
                    //组图加载
                    if(adView!=null)bindImageView(adView as ViewGroup, ksNativeAd)
                    if(adView!=null)bindClickableViews(adView as ViewGroup, ksNativeAd)
                    AdUtils.logWarnWithAd("___setDataSuccess${if (AppConfig.testMode) "___cpm=${ksNativeAd.ecpm}___" else ""}", null)
                    loadViewSuccess(adView!!)
                }

                else -> {
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"未知类型不渲染___${ErrorCodeEnum.get(20009)?.content}"))
                }
            }
        } catch (e:Exception){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }catch (e:Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___：${e.message}", null)
            loadViewError(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}：${e.message}"))
            e.printStackTrace()
        }
    }




    /**
     * Hides the alternative media views, shows video_container, places the SDK video view and an
     * optional rotate view in it, then fills ad_image_bg with a blurred cover image as a backdrop.
     */
    private fun bindVideoView(adView: ViewGroup, ad: KsNativeAd) {
        // 处理视频广告视图的绑定逻辑
        if (adView.findViewById<View>(R.id.bd_video_view) != null) {
            adView.findViewById<View>(R.id.bd_video_view)!!.visibility = View.GONE
        }
        adView.findViewById<View>(R.id.gdt_media_view)!!.visibility = View.GONE
        adView.findViewById<View>(R.id.video_container)!!.visibility = View.VISIBLE

        val videoContainer = adView.findViewById<FrameLayout?>(R.id.video_container)
        // A new play listener is registered on the ad each time this binder runs.
        ad.setVideoPlayListener(KsVideoPlayListener())
        val builder: KsAdVideoPlayConfig? = KsAdVideoPlayConfig.Builder()
            .dataFlowAutoStart(true)
            .videoAutoPlayType(1)
            .build()
        // Built with the stored context, so a load method must have set it.
        val videoView: View? = ad.getVideoView(context, builder)
        AdUtils.logWarnWithAd("videoView=$videoView", null)
        // Android does not allow a view that already has a parent to be added again, so a video
        // view that is already attached is skipped and the container keeps its current children.
        if (videoView != null && videoView.parent == null) {
            // Clearing first leaves the video view at child index 0, which bindClickableViews
            // reads back with getChildAt(0).
            videoContainer?.removeAllViews()
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            videoContainer?.addView(videoView, layoutParams)
        }
        // 判断广告是否允许旋转播放，若允许添加旋转图标
        if (ad.enableRotate()) {
            val rotateView: View? = ad.getRotateView(context)
            if (rotateView != null && rotateView.parent == null) {
                val rotateLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rotateLayoutParams.gravity = Gravity.CENTER
                videoContainer?.addView(rotateView, rotateLayoutParams)
            }
        }
        val splashVideoBgImg = adView.findViewById<ImageView?>(R.id.ad_image_bg)
        // RenderEffect exists from API 31, where the ImageView itself is blurred and the cover
        // loads unchanged; older versions blur the bitmap through a Glide BlurTransformation
        // instead.
        if (Build.VERSION.SDK_INT>=31){
            // 创建模糊效果
            val blurEffect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
            // 应用模糊效果到 ImageView
            splashVideoBgImg?.setRenderEffect(blurEffect)
            // With no cover URL or no background view nothing is loaded, and the backdrop keeps
            // whatever the layout gives it.
            if (!ad.videoCoverImage?.imageUrl.isNullOrEmpty() && context!=null && splashVideoBgImg!=null){
                Glide.with(context!!)
                    .load(ad.videoCoverImage?.imageUrl)
                    .into(splashVideoBgImg)
            }
        }else{
            if (!ad.videoCoverImage?.imageUrl.isNullOrEmpty() && context!=null && splashVideoBgImg!=null){
                Glide.with(context!!)
                    .load(ad.videoCoverImage?.imageUrl)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 50)))
                    .into(splashVideoBgImg)
            }
        }


    }

    /**
     * Uses only the first entry of imageList, for both the foreground image and its blurred
     * backdrop; ad_image is required and must be an ImageView.
     */
    private fun bindImageView(adView: ViewGroup, ad: KsNativeAd) {
        val imageView = adView.findViewById<View>(R.id.ad_image)!!
        AdUtils.logWarnWithAd("imageList.size=${ad.imageList?.size}", null)
        // A null or empty list leaves both image views untouched without reporting an error, so
        // the ad is still delivered as a success.
        if (ad.imageList != null && !ad.imageList.isEmpty()) {
            val image = ad.imageList?.get(0)
            if (!image?.imageUrl.isNullOrEmpty()){
                if(context!=null){
                    Glide.with(context!!).load(image?.imageUrl).into(imageView as ImageView)
                }

                // Unlike the video binder, this lookup requires ad_image_bg to exist; a missing
                // view throws into the caller's catch.
                val splashImageBgImg = adView.findViewById<ImageView>(R.id.ad_image_bg)!!
                if (Build.VERSION.SDK_INT>=31){
                    // 创建模糊效果
                    val blurEffect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
                    // 应用模糊效果到 ImageView
                    splashImageBgImg.setRenderEffect(blurEffect)
                    if (!image?.imageUrl.isNullOrEmpty() && context!=null){
                        Glide.with(context!!)
                            .load(image?.imageUrl)
                            .into(splashImageBgImg)
                    }
                }else{
                    if (!image?.imageUrl.isNullOrEmpty() && context!=null){
                        Glide.with(context!!)
                            .load(image?.imageUrl)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 50)))
                            .into(splashImageBgImg)
                    }
                }


            }

        }
    }
    /**
     * Maps the layout's views to integer values for registerViewForInteraction, then fills the
     * icon, title, button, description and logo. All required views use !!, so a layout lacking
     * any of them fails the whole load.
     */
    private fun bindClickableViews(adView: ViewGroup, ad: KsNativeAd) {
        // 定义点击区域
        var clickableViews= HashMap<View, Int>()
        // Keyed by View, so a later assignment for the same view replaces its earlier value.
        clickableViews[adView.findViewById<View>(R.id.video_container)!!] = 5
        clickableViews[adView.findViewById<View>(R.id.app_download_btn)!!] = 1
        clickableViews[adView.findViewById<View>(R.id.app_icon)!!] = 3
        clickableViews[adView.findViewById<View>(R.id.ad_info)!!] = 3
        clickableViews[adView.findViewById<View>(R.id.app_title)!!] = 3
        clickableViews[adView.findViewById<View>(R.id.ad_desc)!!] = 2
        // ad_image is registered only for image types 2 and 3; the video layout is not expected to
        // show it.
        if (ad.materialType == 2 || ad.materialType == 3) {
            clickableViews[adView.findViewById<View>(R.id.ad_image)!!] = 1
        }
        if (ad.materialType == 1 || ad.materialType == 8) {
            val videoContainer = adView.findViewById<FrameLayout>(R.id.video_container)!!
            // Child 0 is the video view placed by bindVideoView. If the container is empty,
            // getChildAt returns null and HashMap accepts that as a key.
            clickableViews[videoContainer.getChildAt(0)] = 3
        }

        // Requires the load method to be called with an Activity context; otherwise the cast
        // throws, and the load reports error 20009.
        ad.registerViewForInteraction(
            context as Activity,
            adView,
            clickableViews,
            object : KsNativeAd.AdInteractionListener {
                // Both callbacks are read from fields when the SDK fires the event, not captured
                // at registration.
                override fun onAdClicked(view: View?, ksNativeAd: KsNativeAd?) {
                    adClickCallback?.invoke()
                }

                override fun onAdShow(ksNativeAd: KsNativeAd?) {
                    adShowCallback?.invoke()
                }

                // Returns false and never invokes the given dialog listener.
                override fun handleDownloadDialog(listener: DialogInterface.OnClickListener?): Boolean {
                    return false
                }

                override fun onDownloadTipsDialogShow() {
                }

                override fun onDownloadTipsDialogDismiss() {
                }
            }
        )

        val iconUrl = ad.appIconUrl
        var iconView = adView.findViewById<View>(R.id.app_icon)!!
        // The icon is handled only when the layout shows it; a hidden icon stays hidden whatever
        // the URL is, and an empty URL hides a visible one.
        if (iconView.visibility == View.VISIBLE) {
            if (!iconUrl.isNullOrEmpty()) {
                if(context!=null){
                    Glide.with(context!!).load(iconUrl).into(iconView as ImageView)
                }

                (iconView as ImageView).visibility = View.VISIBLE
            } else {
                (iconView as ImageView).visibility = View.GONE
            }
        }

        val nameView = adView.findViewById<TextView>(R.id.app_title)!!
        // Interaction type 1 shows the app name and attaches a download listener to the action
        // button; every other type shows the product name and sets no download listener.
        if (ad.interactionType == 1) {
            nameView.text = ad.appName
            // Looked up as nullable for the pulse animation; the superclass receives the same
            // button separately through a Ref.ObjectRef.
            var app_download_btn=adView.findViewById<View>(R.id.app_download_btn) as View?
            ad.setDownloadListener(object :KsDownloadTextListener(ad, Ref.ObjectRef<TextView>().apply { element = adView.findViewById<TextView>(R.id.app_download_btn)!! }){
                // After the superclass handles the progress value, each update restarts a pulse:
                // the button shrinks to 0.8 over 100 ms, then grows back to 1 over another 100 ms.
                override fun onProgressUpdate(progress: Int) {
                    super.onProgressUpdate(progress)
                    if (app_download_btn!=null){
                        app_download_btn!!.clearAnimation()
                        app_download_btn!!.animate()
                            .scaleX(0.8f)
                            .scaleY(0.8f)
                            .setDuration(100)
                            .withEndAction {
                                // Scale back up after 100 milliseconds
                                app_download_btn!!.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100)
                                    .start()
                            }
                            .start()
                    }

                }


            })
        } else {
            nameView.text = ad.productName
        }
        val btnDesView = adView.findViewById<TextView>(R.id.app_download_btn)!!
        // Set for every interaction type, after the download listener is attached.
        btnDesView.text = ad.actionDescription

        val contentView = adView.findViewById<TextView>(R.id.ad_desc)!!
        contentView.text = ad.adDescription
        val iv_ad_logo = adView.findViewById<ImageView?>(R.id.iv_logo_icon)
        // The label text is fixed in code rather than taken from the ad.
        val tv_ad_logo = adView.findViewById<TextView>(R.id.tv_ad_logo)!!
        tv_ad_logo.text = "快手广告"
        // iv_logo_icon is required here; the logo comes from a bundled drawable through Glide.
        Glide.with(context as Activity).load(R.drawable.icon_ks_logo).into(iv_ad_logo!!)
    }

    /**
     * Attaches or shows a view produced by one of the load methods, by placement code from
     * PostionEnum. Any code other than splash, interaction or banner does nothing and reports
     * nothing. Failures go only to the stored adShowFailCallback.
     */
    @SuppressLint("SetTextI18n")
    fun showAdView(context:Activity, postion:Int,adView:View?,parent: ViewGroup?){
        if(postion==PostionEnum.TYPE_splash.code){
            if(adView==null){
                adShowFailCallback?.invoke("开屏展示异常：广告view为空")
            }else{
                try {
                    // A null parent means the view is never attached, yet no failure is reported.
                    parent?.removeAllViews()
                    if (parent != null) {
                        // Splash fills the parent in both directions, while the banner branch
                        // below keeps its height at wrap-content.
                        parent.addView(adView,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                } catch (e: Exception) {
                    adShowFailCallback?.invoke("开屏展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable) {
                    adShowFailCallback?.invoke("开屏展示异常：Throwable:${e.message?:""}")
                }
            }
        }else if(postion==PostionEnum.TYPE_interaction.code){
            if(adView!=null){
                try {

                    // Not cancelable, so the back key and outside touches do not dismiss it; only
                    // close_btn closes it.
                    val dialog = Dialog(context, R.style.BaseDialogTheme)
                    dialog.setCancelable(false)
                    // 设置内容视图
                    dialog.setContentView(adView)
                    // 设置 Dialog 宽高
                    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    // A transparent background, decor fitting turned off and zero padding let
                    // adView draw edge to edge behind the system bars.
                    dialog?.window?.apply {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Enable edge-to-edge mode
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                        // Make the dialog fullscreen
                        decorView.setPadding(0, 0, 0, 0)
                        setStatusBarColor(Color.TRANSPARENT)
                    }
                    val closeBtn = adView.findViewById<ImageView>(R.id.close_btn)
                    // The dialog is dismissed first, then the stored close callback runs, which is
                    // the one from the most recent load.
                    closeBtn?.setOnClickListener{
                        dialog.dismiss()
                        adCloseCallback?.invoke()
                    }
                    // Showing a dialog for an Activity that is finishing throws, and that failure
                    // reaches the catch blocks below and is reported through adShowFailCallback.
                    dialog.show()
                } catch (e: Exception) {
                    adShowFailCallback?.invoke("插屏展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable) {
                    adShowFailCallback?.invoke("插屏展示异常：Throwable:${e.message?:""}")
                }
            }else{
                adShowFailCallback?.invoke("插屏展示异常：广告view为空")
            }
        }else if(postion==PostionEnum.TYPE_banner.code){
            if(adView==null){
                adShowFailCallback?.invoke("Banner展示异常：广告view为空")
            }else{
                try {
                    parent?.removeAllViews()
                    if (parent != null) {
                        parent.addView(adView,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                } catch (e: Exception) {
                    adShowFailCallback?.invoke("Banner展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable) {
                    adShowFailCallback?.invoke("Banner展示异常：Throwable:${e.message?:""}")
                }
            }
        }

    }

}
