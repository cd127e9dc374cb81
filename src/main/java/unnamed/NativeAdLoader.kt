/*
 * Turns a loaded native ad object from the ad SDK into an Android view for one of three placements
 * (a splash-style pattern view, a banner or an interstitial), then shows that view in a container
 * or a full-screen dialog. Each load method stores the context, the LoadAd config and the caller's
 * callbacks in fields. It then inflates or creates the view and branches on the ad's pattern type
 * to bind text, icon, images or video. It reports through loadViewSuccess or loadViewError. The
 * SDK listeners created during binding read those fields back when the SDK reports exposure,
 * clicks, errors or download status. showAd is then called with the produced view and the
 * placement type to attach or display it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.constants.AdPatternType
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeAdLoader {
    /**
     * Set by bindVideoView from the gdt_media_view child and passed to the SDK's bindMediaView.
     */
    private var mediaView: MediaView? = null
    /**
     * Current mute state. bindVideoView resets it from loadAd.videoMuted, and the mute button
     * handlers toggle it and push it to the ad with setVideoMute.
     */
    private var muted = false
    /**
     * Set only when the layout has an iv_muted child; while it stays null, toggling mute still
     * changes the ad's state but no icon changes.
     */
    private var muteIcon: ImageView? = null
    /**
     * Shared with the listeners: GdtNativeAdListener only invokes callbacks when this is an
     * Activity, and Glide and bindAdToView use it during binding.
     */
    private var context:Context? = null
    private var loadAd: LoadAd? = null
    /**
     * These callbacks are read at event time, not captured, so a later load call on the same
     * loader redirects events from ads bound earlier.
     */
    var onAdShow: (() -> Unit)? = null
    var onAdClick: (() -> Unit)? = null
    private var onAdClose: (() -> Unit)? = null
    var onAdShowFail: ((String) -> Unit)? = null
    fun loadPatternAd(
        context: Context,
        loadAd: LoadAd,
        ad: NativeUnifiedADData?,
        loadViewSuccess: (Any?) -> Unit,
        loadViewError: (Any?) -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        // Fields are assigned before any binding because bindNativeAdViews reads context and
        // bindVideoView reads loadAd.videoMuted.
        this.context = context
        this.loadAd = loadAd
        this.onAdShow = adShow
        this.onAdClick = adClick
        this.onAdClose = adClose
        this.onAdShowFail = adShowFail
        // Created outside the try block, so an exception thrown while constructing this view
        // reaches the caller instead of loadViewError.
        val adView = SplashAdView(context, NativeSplashCallback(adClose, loadViewError))
        try {
            //广告的渲染类型
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${ad?.adPatternType}", null)
            // A null ad yields a null pattern type and falls into the else branch, so the caller
            // gets loadViewError with code 20009 rather than a crash.
            when (ad?.adPatternType) {
                AdPatternType.NATIVE_VIDEO -> { //大屏视频
                    // The !! throws when the layout has no mute_btn; the catch below turns that
                    // into loadViewError.
                    val adClose = adView.findViewById<FrameLayout>(R.id.mute_btn)!!
                    adClose.visibility = View.VISIBLE
                    adClose.setOnClickListener {
                        onMuteIconClick(ad, it)
                    }
                    // Text, icon and click binding come first, then the media-specific binding;
                    // loadViewSuccess is only reached if both return without throwing.
                    bindNativeAdViews(adView, ad)
                    bindVideoView(adView, ad)
                    loadViewSuccess(adView)
                }
                AdPatternType.NATIVE_2IMAGE_2TEXT -> {
                    bindNativeAdViews(adView, ad)
                    bindImageViews(adView, ad)
                    loadViewSuccess(adView)
                }
                AdPatternType.NATIVE_1IMAGE_2TEXT -> {
                    bindNativeAdViews(adView, ad)
                    bindImageViews(adView, ad)
                    loadViewSuccess(adView)
                }
                AdPatternType.NATIVE_3IMAGE -> {
                    bindNativeAdViews(adView, ad)
                    bindImageViews(adView, ad)
                    loadViewSuccess(adView)
                }
                else -> {
                    // Any pattern type not listed above is not rendered; the error message is the
                    // fixed prefix joined with the content that ErrorCodeEnum gives for 20009.
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    //有广告实例，但是广告的视图尚未渲染完成失败回调
                    loadViewError(
                        com.teltalor.sdk.loadAd.model.AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure during binding, such as a !! on a missing view id, ends here. The caller
            // gets code 20009 with the exception message appended, and no success callback is
            // made.
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Exception___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            // Also catches Errors that are not Exceptions, so they are reported through
            // loadViewError instead of propagating.
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Throwable___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        }
    }

    /**
     * Flips muted and swaps the icon to match. For example, starting from muted false, one click
     * sets it true, shows icon_muted and calls setVideoMute(true).
     */
    private fun onMuteIconClick(
        ad: NativeUnifiedADData?,
        view: View
    ) {
        if (muted) {
            muted = false
            muteIcon?.setImageResource(R.drawable.icon_no_muted)
        } else {
            muted = true
            muteIcon?.setImageResource(R.drawable.icon_muted)
        }
        ad?.setVideoMute(muted)
    }

    /**
     * Used by the interstitial layout's mute button and behaves the same as onMuteIconClick.
     */
    private fun onMuteClick(ad: NativeUnifiedADData?, view: View) {
        if (muted) {
            muted = false
            muteIcon?.setImageResource(R.drawable.icon_no_muted)
        } else {
            muted = true
            muteIcon?.setImageResource(R.drawable.icon_muted)
        }
        ad?.setVideoMute(muted)
    }


    /**
     * 渲染 Banner 广告视图
     */
    fun loadBannerView(
        context: Context,
        loadAd: LoadAd,
        ad: NativeUnifiedADData?,
        loadViewSuccess: (Any?) -> Unit,
        loadViewError: (Any?) -> Unit,
        adClose: (() -> Unit),
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        this.context = context
        this.loadAd = loadAd
        this.onAdShow = adShow
        this.onAdClick = adClick
        this.onAdClose = adClose
        this.onAdShowFail = adShowFail
        // Inflated with a null parent, so the root's XML layout params are not applied; showAd
        // supplies MATCH_PARENT by WRAP_CONTENT params when it attaches the view.
        val adContainer = LayoutInflater.from(context).inflate(R.layout.custom_banner_view,null)
        // The banner's close button is wired at inflate time and ends in the stored onAdClose
        // callback.
        adContainer?.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
           onCloseClick(it)
        }
        try {
            //广告的渲染类型
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${ad?.adPatternType}", null)
            // Same pattern branching as loadPatternAd, but the banner layout has no mute button
            // wiring.
            when (ad?.adPatternType) {
                AdPatternType.NATIVE_VIDEO -> { //大屏视频
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindVideoView(adContainer as ViewGroup,ad)
                    }
                    // inflate without a parent returns a non-null view, so the null checks above
                    // always pass and this !! does not fail.
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_2IMAGE_2TEXT -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_1IMAGE_2TEXT -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_3IMAGE -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                else -> {
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    //有广告实例，但是广告的视图尚未渲染完成失败回调
                    loadViewError(
                        com.teltalor.sdk.loadAd.model.AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Exception___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Throwable___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        }

    }

    /**
     * Invokes whatever onAdClose the most recent load call stored.
     */
    private fun onCloseClick(view: View) {
        onAdClose?.invoke()
    }

    /**
     * 渲染插屏广告视图
     */
    fun loadInteractionView(
        context: Context,
        loadAd: LoadAd,
        ad: NativeUnifiedADData?,
        loadViewSuccess: (Any?) -> Unit,
        loadViewError: (Any?) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        this.context = context
        this.loadAd = loadAd
        this.onAdShow = adShow
        this.onAdClick = adClick
        this.onAdClose = adClose
        this.onAdShowFail = adShowFail
        // The close button of this layout is not wired here; showAd wires it once the dialog
        // exists, so it can dismiss the dialog.
        val adContainer = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view,null)
        try {
            //广告的渲染类型
            AdUtils.logWarnWithAd("GDT___onNativeAdLoad___渲染类型=${ad?.adPatternType}", null)
            when (ad?.adPatternType) {
                AdPatternType.NATIVE_VIDEO -> { //大屏视频
                    // Shows the interstitial's mute_btn and routes clicks to onMuteClick; a
                    // missing id throws and is reported through loadViewError.
                    val adClose = adContainer.findViewById<FrameLayout>(R.id.mute_btn)!!
                    adClose.visibility = View.VISIBLE
                    adClose.setOnClickListener {
                        onMuteClick(ad,it)
                    }
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindVideoView(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_2IMAGE_2TEXT -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_1IMAGE_2TEXT -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                AdPatternType.NATIVE_3IMAGE -> {
                    if (adContainer != null) {
                        bindNativeAdViews(adContainer as ViewGroup,ad)
                    }
                    if (adContainer != null) {
                        bindImageViews(adContainer as ViewGroup,ad)
                    }
                    loadViewSuccess(adContainer!!)
                }
                else -> {
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    //有广告实例，但是广告的视图尚未渲染完成失败回调
                    loadViewError(
                        com.teltalor.sdk.loadAd.model.AdError(
                            ErrorCodeEnum.get(20009)?.code.toString(),
                            "未知类型不渲染___" + ErrorCodeEnum.get(20009)?.content
                        )
                    )
                }
            }
        } catch (e: Exception) {
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Exception___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        } catch (e: Throwable) {
            AdUtils.logWarnWithAd(
                "___onNativeAdLoad___渲染异常Throwable___：${e.message}",
                null
            )
            //有广告实例，但是广告的视图尚未渲染完成失败回调
            loadViewError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(20009)?.code.toString(),
                    ErrorCodeEnum.get(20009)?.content + "：${e.message}"
                )
            )
            e.printStackTrace()
        }
    }


    /**
     * Switches the layout to the SDK media view and hands the video to the SDK. The initial mute
     * state, the mute icon and the autoplay setting all come from loadAd.videoMuted.
     */
    private fun bindVideoView(adView: ViewGroup, ad: NativeUnifiedADData?) {
        // bd_video_view is optional in the layout, so it is only hidden when present;
        // gdt_media_view and video_container are required and throw through !! if absent.
        if (adView.findViewById<View>(R.id.bd_video_view) != null) {
            adView.findViewById<View>(R.id.bd_video_view)!!.visibility = View.GONE
        }
        adView.findViewById<View>(R.id.gdt_media_view)!!.visibility = View.VISIBLE
        adView.findViewById<View>(R.id.video_container)!!.visibility = View.GONE

        // 根据配置决定初始是否静音
        muted = loadAd?.videoMuted == 1

        // 同步静音图标状态
        if ((adView.findViewById<View>(R.id.iv_muted)) != null) {
            // The icon must match the SDK's starting state: videoMuted of 1 gives icon_muted and
            // autoplay muted, and any other value, including a null loadAd, gives icon_no_muted
            // and sound on.
            muteIcon = adView.findViewById<View>(R.id.iv_muted) as ImageView
            muteIcon?.setImageResource(if (loadAd?.videoMuted == 1) R.drawable.icon_muted else R.drawable.icon_no_muted)
        }

        mediaView = adView.findViewById(R.id.gdt_media_view)
        AdUtils.logWarnWithAd(
            "mMediaView=$mediaView, parent=${mediaView?.parent?.javaClass?.name}",
            null
        )

        // Always autoplays, starting muted per the flag computed above, with a cover image and
        // progress bar and user controls turned off.
        val videoOption = VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(muted)
            .setNeedCoverImage(true)
            .setNeedProgressBar(true)
            .setEnableUserControl(false)
            .build()

        // 绑定 MediaView
        ad?.bindMediaView(mediaView, videoOption, GdtNativeVideoListener())
    }


    /**
     * Fills the title, description and icon and hides the logo views. It binds the ad to the
     * custom_container NativeAdContainer for click handling and sets the download button text. It
     * installs the event listener that later drives the show, click and error callbacks. Every id
     * used here except app_icon's content is required; a missing one throws from !! or a cast, and
     * the calling load method reports it.
     */
    private fun bindNativeAdViews(adView: ViewGroup, ad: NativeUnifiedADData?) {
        val views: MutableList<View> = ArrayList()
        val views2: MutableList<View> = ArrayList()
        // A layout without app_download_btn makes the TextView cast below fail, which the caller
        // reports as a load error.
        val downloadBtn: View? = adView.findViewById(R.id.app_download_btn)
        // Only ad_info goes into the view list passed to bindAdToView.
        views.add(adView.findViewById(R.id.ad_info)!!)

        //加载图片
        val uri = ad?.iconUrl
        val imageView: View = adView.findViewById<View>(R.id.app_icon)!!
        // The icon is only handled when the layout shows it initially. A null or empty iconUrl
        // hides it, while a non-empty one is loaded by Glide with the stored context; a null
        // context skips the load but keeps the view visible.
        if (imageView.visibility == View.VISIBLE) {
            if (!uri.isNullOrEmpty()) {
                context?.let {
                    Glide.with(it)
                        .load(uri)
                        .into(imageView as ImageView)
                }
                //顶部图标
                (imageView as ImageView).visibility = View.VISIBLE
            } else {
                (imageView as ImageView).visibility = View.GONE
            }
        }

        //标题
        adView.findViewById<TextView>(R.id.app_title)!!.text = ad?.title

        //描述
        adView.findViewById<TextView>(R.id.ad_desc)!!.text = ad?.desc
        // INVISIBLE, not GONE, so the logo views keep their space in the layout.
        adView.findViewById<ImageView>(R.id.iv_logo_icon)!!.visibility = View.INVISIBLE
        adView.findViewById<TextView>(R.id.tv_ad_logo)!!.visibility = View.INVISIBLE
        val nativeAdContainer = adView.findViewById<NativeAdContainer>(R.id.custom_container)!!
        // Binding needs the container from this layout; the listener is attached after the view
        // list and texts are in place.
        ad?.bindAdToView(
            context, nativeAdContainer, null, views, null
        )
        (downloadBtn as TextView).text = ad?.buttonText

        //操作区  文本控件
        (downloadBtn as TextView).text = ad?.buttonText
        //下载安装区文本更新
        updateDownloadText((downloadBtn as TextView), ad)
        // The listener keeps this loader so events use the callbacks stored at that moment, and
        // keeps the button so status changes can refresh its text.
        ad?.setNativeAdEventListener(GdtNativeAdListener(this,ad, downloadBtn))
    }

    /**
     * Bridges SDK ad events to the loader's callbacks; the show, click and error callbacks only
     * run when the loader's context is an Activity, and then on its UI thread.
     */
    private class GdtNativeAdListener internal constructor(private val loader: NativeAdLoader,private val ad: NativeUnifiedADData?, private val downloadBtn: View?) :
        NativeADEventListener {
        /**
         * Logs the exposure with loadAd. If context is not an Activity, the cast yields null and
         * onAdShow is never called.
         */
        override fun onADExposed() {
            AdUtils.logWarnWithAd("___onADExposed___广告展示", loader.loadAd)
            (loader.context as? Activity)?.runOnUiThread {
                loader.onAdShow?.invoke()
            }
        }

        override fun onADClicked() {
            AdUtils.logWarnWithAd("___onADClicked___广告点击", loader.loadAd)
            (loader.context as? Activity)?.runOnUiThread {
                loader.onAdClick?.invoke()
            }
        }

        /**
         * Passes the SDK's error code and message to onAdShowFail as one formatted string; a null
         * adError puts "null" into both fields.
         */
        override fun onADError(adError: AdError?) {
            AdUtils.logWarnWithAd(
                "___onADError___广告展示异常：errorCode=${adError?.errorCode},errorMsg=${adError?.errorMsg}",
                loader.loadAd
            )
            (loader.context as? Activity)?.runOnUiThread {
                loader.onAdShowFail?.invoke("广告展示异常：errorCode=${adError?.errorCode},errorMsg=${adError?.errorMsg}")
            }
        }

        /**
         * Recomputes the button text from the ad's current app status each time the SDK reports a
         * change.
         */
        override fun onADStatusChanged() {
            updateDownloadText((downloadBtn as TextView), ad)
        }
    }

    /**
     * Only logs video lifecycle events and forwards none of them to the loader's callbacks.
     */
    private class GdtNativeVideoListener : NativeADMediaListener {
        override fun onVideoInit() {
            Log.d("TAG", "onVideoInit: ")
        }

        override fun onVideoLoading() {
            Log.d("TAG", "onVideoLoading: ")
        }

        override fun onVideoReady() {
            Log.d("TAG", "onVideoReady: ")
        }

        override fun onVideoLoaded(duration: Int) {
            Log.d("TAG", "onVideoLoaded: ")
        }

        override fun onVideoStart() {
            Log.d("TAG", "onVideoStart: ")
        }

        override fun onVideoPause() {
            Log.d("TAG", "onVideoPause: ")
        }

        override fun onVideoResume() {
            Log.d("TAG", "onVideoResume: ")
        }

        override fun onVideoCompleted() {
            Log.d("TAG", "onVideoCompleted: ")
        }

        override fun onVideoError(adError: AdError) {
            Log.d("TAG", "onVideoError: ")
        }

        override fun onVideoStop() {
            Log.d("TAG", "onVideoStop: ")
        }

        override fun onVideoClicked() {
            Log.d("TAG", "onVideoClicked: ")
        }
    }

    /**
     * 大图样式
     */
    private fun bindImageViews(
        adView: ViewGroup,
        ad: NativeUnifiedADData?
    ) {
        // Hands the SDK a list holding only the ad_image view; ad_image is required in every image
        // pattern layout.
        val images: MutableList<View> = ArrayList()
        images.add(adView.findViewById(R.id.ad_image)!!)
        ad?.bindImageViews(images, 0)
    }

    companion object {

        /**
         * Dismisses the interstitial dialog first, then notifies the caller through the loader's
         * stored onAdClose.
         */
        private fun onInteractionCloseClick(dialog: Dialog,loader: NativeAdLoader,it: View) {
            dialog.dismiss()
            loader.onAdClose?.invoke()
        }


        // 按应用下载状态更新按钮文案
        fun updateDownloadText(downloadBtn: TextView, ad: NativeUnifiedADData?) {
            // Only app ads are affected. Statuses 1, 4, 8, 16 and 32 each get their own text; any
            // other status leaves the buttonText set during binding.
            if (ad?.isAppAd == true) {
                val appStatus = ad.appStatus
                if (appStatus == 1) {
                    downloadBtn.text = "打开"
                } else if (appStatus == 4) {
                    downloadBtn.text = "暂停下载"
                    // This second assignment is the one that stays, so with progress 37 the button
                    // reads 下载中37%.
                    downloadBtn.text = "下载中${ad.progress}%"
                } else if (appStatus == 8) {
                    downloadBtn.text = "去安装"
                } else if (appStatus == 16) {
                    downloadBtn.text = "重新下载"
                } else if (appStatus == 32) {
                    downloadBtn.text = "继续下载"
                }
            }
        }

    }


    /**
     * Displays a view from one of the load methods according to type. Splash and banner views go
     * into adContainer, replacing its children, and interstitial views go into a full-screen
     * dialog. A null view reports through onAdShowFail, and a type matching no PostionEnum code
     * does nothing. A null adContainer for splash or banner also does nothing, with no failure
     * callback.
     */
    fun showAd( context: Activity, type: Int, view: View?, adContainer: ViewGroup?) {
        if(type == PostionEnum.TYPE_splash.code){//开屏
            if (view != null) {
                try {
                    // If the view already has a parent, addView throws IllegalStateException,
                    // which lands in the catch below and becomes onAdShowFail.
                    adContainer?.removeAllViews()
                    adContainer?.addView(view,FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT))
                }catch (e: Exception){
                    onAdShowFail?.invoke("开屏展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable){
                    onAdShowFail?.invoke("开屏展示异常：Throwable:${e.message?:""}")
                }
            }else{
                onAdShowFail?.invoke("开屏展示异常：广告view为空")
            }
        }else if(type == PostionEnum.TYPE_interaction.code){//插屏
            if (view != null) {
                try {
                    // Not cancelable, so the back key and outside touches do not close it; only
                    // close_btn, wired below, dismisses it.
                    val interactionDialog = Dialog(context,R.style.BaseDialogTheme)
                    interactionDialog?.setCancelable(false)
                    interactionDialog?.setContentView(view)
                    interactionDialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    interactionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    //设置Dialog要全屏显示
                    interactionDialog?.window?.run {
                        // Lets the dialog's content draw behind the system bars, which, together
                        // with the zero padding and transparent status bar, makes the view fill
                        // the screen.
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                    }
                    //设置全屏pad,状态栏透明
                    interactionDialog?.window?.decorView?.setPadding(0,0,0,0)
                    interactionDialog?.window?.setStatusBarColor(Color.TRANSPARENT)
                    // The close button is optional; without it the non-cancelable dialog stays
                    // open.
                    view.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
                        onInteractionCloseClick(interactionDialog,this,it)
                    }
                    interactionDialog?.show()
                }catch (e: Exception){
                    onAdShowFail?.invoke("插屏展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable){
                    onAdShowFail?.invoke("插屏展示异常：Throwable:${e.message?:""}")
                }
            }else{
                onAdShowFail?.invoke("插屏展示异常：广告view为空")
            }
        }else if(type == PostionEnum.TYPE_banner.code){//Banner
            if (view != null) {
                try {
                    // Banner uses WRAP_CONTENT height so the container only takes the view's own
                    // height, unlike the splash case's MATCH_PARENT.
                    adContainer?.removeAllViews()
                    adContainer?.addView(view,FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT))
                }catch (e: Exception){
                    onAdShowFail?.invoke("Banner展示异常：Exception:${e.message?:""}")
                }catch (e: Throwable){
                    onAdShowFail?.invoke("Banner展示异常：Throwable:${e.message?:""}")
                }
            }else{
                onAdShowFail?.invoke("Banner展示异常：广告view为空")
            }
        }
    }
}
