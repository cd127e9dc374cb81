/*
 * Turns a Baidu NativeResponse into a self-rendered ad view, then places that view on screen as a
 * splash, an interstitial dialog or a banner. The caller first runs one of the three render
 * methods. Each stores the context, callbacks and (except the banner one) the LoadAd config on
 * this instance, fills the layout through bindAdContent, and adds either the response's WebView
 * (HTML material) or the XNativeView player (VIDEO and NORMAL material) before passing the view to
 * loadViewSuccess. Unknown material and any thrown error go to loadViewError with code 20009.
 * showAd is called afterwards with that view and relies on the callbacks the render call stored,
 * while the mute toggles share the player and mute state set up by bindVideoView.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.baidu.mobads.sdk.api.BDRefinedActButton
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.NativeResponse.MaterialType
import com.baidu.mobads.sdk.api.ShakeViewContainer
import com.baidu.mobads.sdk.api.XNativeView
import com.bumptech.glide.Glide
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Holds state for one rendered ad at a time: each render call overwrites the context, callbacks,
 * config and video view left by the previous one, so two ads rendered on the same instance share
 * whatever values were stored last.
 */
class BaiduNativeAdWrapper  {

    //回调通知
    var showCallback: (() -> Unit)? = null
    /**
     * The show and click callbacks are public, so a listener handed this wrapper (as
     * registerViewForInteraction gets below) can reach them.
     */
    var clickCallback: (() -> Unit)? = null
    /**
     * Private, and invoked only from onCloseClick and from the dialog close button in showAd.
     */
    private var closeCallback: (() -> Unit)? = null
    /**
     * Receives a readable reason from showAd when presenting fails; while still null, because no
     * render call has run, those failures pass silently.
     */
    var showFailCallback: ((String) -> Unit)? = null
    //上下文
    private var context: Context? = null
    //广告配置
    private var loadAd: LoadAd? = null
    //视频view 用于静音设置
    private var videoView: XNativeView? = null
    /**
     * Set only when the layout has iv_muted; when it is absent, the field keeps whatever icon an
     * earlier bindVideoView stored.
     */
    private var muteIcon: ImageView? = null
    /**
     * Mirrors the player's mute state so the toggles know which way to flip; bindVideoView seeds
     * it from loadAd.videoMuted, e.g. videoMuted = 1 gives true, so the first tap unmutes and
     * shows icon_no_muted.
     */
    private var muted: Boolean = false  // 当前是否静音

    /**
     * Flips the flag and pushes the new state to both the player and the icon in the same step,
     * keeping all three in agreement; renderAdInContainer wires this to mute_btn.
     */
    private fun onMuteToggleClick(view: View) {
        if (muted) {
            muted = false
            videoView?.setVideoMute(false)
            muteIcon?.setImageResource(R.drawable.icon_no_muted)
        } else {
            muted = true
            videoView?.setVideoMute(true)
            muteIcon?.setImageResource(R.drawable.icon_muted)
        }
    }

    /**
     * Does the same as onMuteToggleClick; renderInteractionAd is the caller that wires this one to
     * mute_btn.
     */
    private fun onMuteToggleClickAlt(view: View) {
        if (muted) {
            muted = false
            videoView?.setVideoMute(false)
            muteIcon?.setImageResource(R.drawable.icon_no_muted)
        } else {
            muted = true
            videoView?.setVideoMute(true)
            muteIcon?.setImageResource(R.drawable.icon_muted)
        }
    }

    /**
     * Bound to close_btn by renderBannerAd; it has an effect only once a render call has stored
     * closeCallback.
     */
    private fun onCloseClick(view: View) {
        closeCallback?.invoke()
    }

    /**
     * Switches the layout's media slot to the Baidu player and configures it. The player is kept
     * in a field so the mute toggles can reach it after this returns.
     */
    private fun bindVideoView(
        container: ViewGroup,
        nativeResponse: NativeResponse?,
    ) {
        // The shared layout carries several media slots, and only bd_video_view is shown. A
        // missing id throws NullPointerException through !!, which the calling render method
        // catches and reports as 20009.
        container.findViewById<View>(R.id.bd_video_view)!!.visibility = View.VISIBLE
        container.findViewById<View>(R.id.gdt_media_view)!!.visibility = View.GONE
        container.findViewById<View>(R.id.video_container)!!.visibility = View.GONE

        videoView =  container.findViewById<XNativeView>(R.id.bd_video_view)!!
        // Any videoMuted other than 1, or a loadAd still null because no render call assigned it
        // (renderBannerAd does not), starts unmuted.
        muted = loadAd?.videoMuted == 1

        //  初始化静音按钮图标
        val muteIconId = R.id.iv_muted
        // The icon is optional in a layout, so this lookup is null-checked instead of forced.
        if (container.findViewById<View>(muteIconId) != null) {
            muteIcon = container.findViewById(muteIconId)
            muteIcon?.setImageResource(if (loadAd?.videoMuted == 1) R.drawable.icon_muted else R.drawable.icon_no_muted)
        }
        // 初始化 XNativeView
        AdUtils.logWarnWithAd("XNativeView=$videoView, parent=${videoView?.parent?.javaClass?.name}", null)
        // The response, listeners and display options are all set before render(), which comes
        // last; the mute call below reads the same config that seeded muted and the icon.
        videoView?.setNativeItem(nativeResponse)
        videoView?.setNativeViewClickListener(NativeClickListener())
        videoView?.setNativeVideoListener(NativeVideoAdListener())
        videoView?.setUseDownloadFrame(false)
        //视频静音配置
        videoView?.setVideoMute(loadAd?.videoMuted == 1)
        videoView?.setShowProgress(true)
        // 启动视频渲染
        videoView?.render()
    }

    /**
     * Fills the shared ad fields (icon, title, description, logo, action button), registers the
     * click areas with the SDK and, when enableShake is true, adds a shake or slide view; every
     * render branch calls this before attaching media.
     */
    private fun bindAdContent(container: ViewGroup, nativeResponse: NativeResponse?) {
        // 隐藏下载按钮tv
        container.findViewById<TextView>(R.id.app_download_btn)!!.visibility = View.GONE
        // 获取自定义View对象
        val customView = container.findViewById<BDRefinedActButton>(R.id.native_refinedbtn)!!
        // The refined action button takes the ad data itself and is registered below as the
        // creative view.
        customView.setAdData(nativeResponse)
        // Both ad_info and the whole container count as click areas, so a tap anywhere on the ad
        // is handed to the SDK; the action button is listed separately as the creative view.
        val clickViewList: MutableList<View> = ArrayList()
        val creativeViewList: MutableList<View> = ArrayList()
        clickViewList.add(container.findViewById<View>(R.id.ad_info)!!)
        clickViewList.add(container)
        creativeViewList.add(customView!!)
        // 注册交互区域
        nativeResponse?.registerViewForInteraction(
            container,
            clickViewList,
            creativeViewList,
            BaiduNativeAdListener(this)
        )

        //设置图片
        val appIconUrl = nativeResponse?.iconUrl
        val view = container.findViewById<View>(R.id.app_icon)!!
        // The icon is handled only when the layout shows it; an empty or null URL hides it instead
        // of leaving a blank image. Context is always set by the render method before this runs.
        if (view.visibility == View.VISIBLE) {
            // 拦截为空的图片
            if (appIconUrl.isNullOrEmpty()) {
                (view as ImageView).visibility = View.GONE
            } else {
                // 加载图片
                context?.let {
                    Glide.with(it)
                        .load(appIconUrl)
                        .into(view as ImageView)
                }
                (view as ImageView).visibility = View.VISIBLE
            }
        }
        // 设置标题
        container.findViewById<TextView>(R.id.app_title)!!.text = nativeResponse?.title
        // 设置描述
        container.findViewById<TextView>(R.id.ad_desc)!!.text = nativeResponse?.desc
        // 设置广告标识
        val tvIconIv = container.findViewById<ImageView>(R.id.iv_logo_icon)!!
        // The logo is loaded only for a non-empty URL; otherwise iv_logo_icon keeps whatever the
        // layout gives it.
        val url = nativeResponse?.baiduLogoUrl
        if (!url.isNullOrEmpty()) {
            context?.let {
                Glide.with(it)
                    .load(nativeResponse?.baiduLogoUrl)
                    .into(tvIconIv)
            }
        }
        // Fixed label text, independent of the response.
        container.findViewById<TextView>(R.id.tv_ad_logo)!!.text = "百度"
        //配置摇一摇
        if (loadAd?.enableShake == true){
            // Tries three views in order (the SDK shake container, the default shake view, then
            // the slide view) and uses the first that is not null. A layout without
            // shake_view_container skips all three.
            val shake = container.findViewById<RelativeLayout>(R.id.shake_view_container)
            shake?.let { shakeContainer ->
                shakeContainer.removeAllViews()
                // 1. 设置摇一摇视图（优先级最高）
                var shakeView: View? = null
                // Inside this block, container names the SDK ShakeViewContainer and shadows the ad
                // layout parameter. The Ref holders let the attach and focus listeners share the
                // same container and TextView objects.
                val ref = Ref.ObjectRef<ShakeViewContainer?>()
                val container = nativeResponse?.renderShakeViewContainer()
                ref.element = container
                if (container != null) {
                    val custom = container.container
                    if (custom != null) {
                        // 设置容器大小
                        custom.layoutParams = RelativeLayout.LayoutParams(500, 300)
                        // The TextView is built from the stored context and centred inside the
                        // custom container; parseColor below reads its eight hex digits as alpha,
                        // red, green, blue.
                        val refText = Ref.ObjectRef<TextView>()
                        val  txtView = TextView(context)
                        refText.element = txtView
                        // 设置文本大小
                        txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                        // 居中布局
                        val params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.addRule(RelativeLayout.CENTER_IN_PARENT)
                        custom.addView(refText.element, params)
                        // 设置背景色
                        custom.setBackgroundColor(Color.parseColor("#aaaaaa00"))
                        // 添加 attach 状态监听
                        custom.addOnAttachStateChangeListener(ShakeViewAttachListener(ref, refText))
                        // 窗口焦点变化监听
                        custom.viewTreeObserver.addOnWindowFocusChangeListener(ShakeWindowFocusListener(ref, refText))
                        // Marks the first option as taken so both fallbacks below are skipped.
                        shakeView = custom
                    }
                }
                // 2. 尝试默认摇一摇视图
                if (shakeView == null) {
                    // Reached when the SDK returned no container, or one whose inner view was
                    // null.
                    shakeView = nativeResponse?.renderShakeView(
                        80, 80,
                        ShakeViewDismissListener(shakeContainer)
                    )
                }
                // 3. 滑动手势（最后备选）
                if (shakeView == null) {
                    // Last fallback; like the default shake view, its dismiss listener is given
                    // shakeContainer.
                    shakeView = nativeResponse?.renderSlideView(
                        120, RelativeLayout.LayoutParams.WRAP_CONTENT,
                        3,
                        ShakeDismissListener(shakeContainer)
                    )
                }

                // 显示容器
                if (shakeView != null) {
                    // 固定宽高，居中显示
                    val params = RelativeLayout.LayoutParams(560, 360)
                    // Whichever option succeeded is laid out at 560 x 360 pixels, centred; addView
                    // with these params replaces the 500 x 300 params set on the custom container
                    // earlier.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    shakeContainer.addView(shakeView, params)
                    shakeContainer.visibility = View.VISIBLE
                } else {
                    // With no view available, INVISIBLE keeps the container's space in the layout,
                    // which GONE would collapse.
                    shakeContainer.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * banner 广告渲染
     * @param context:上下文
     * @param nativeResponse:数据
     * @param loadViewSuccess:渲染成功时回调
     * @param loadViewError:渲染失败时回调
     * @param adClose:广告关闭时回调
     * @param adShow:广告展示时回调
     * @param adClick:广告点击时回调
     * @param adShowFail:广告展示失败时回调
     */
    fun renderBannerAd(
        context: Context,
        nativeResponse: NativeResponse?,
        loadViewSuccess: (View) -> Unit,
        loadViewError: (adError: AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        // loadAd is not assigned here, so bindAdContent and bindVideoView read the config left by
        // an earlier render call on this instance, or null if there was none. Null turns shake off
        // and starts video unmuted.
        this.context = context
        this.showCallback = adShow
        this.clickCallback = adClick
        this.closeCallback = adClose
        this.showFailCallback = adShowFail
        val customView = LayoutInflater.from(context).inflate(R.layout.custom_banner_view, null)
        // For banners the close button is wired at render time; for interstitials showAd wires it
        // instead.
        customView?.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener(::onCloseClick)
        try {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染类型="+nativeResponse?.materialType, null)
            // A null nativeResponse makes the subject null, so it falls to the else branch and
            // reports 20009.
            when (nativeResponse?.materialType) {
                // HTML material shows the response's WebView in video_container; VIDEO and NORMAL
                // both use the XNativeView player, and only the HTML path leaves the player
                // hidden.
                MaterialType.HTML -> {
                    //HTML
                    customView?.let { bindAdContent(it as ViewGroup, nativeResponse) }
                    customView?.let { attachWebView(it as ViewGroup, nativeResponse) }
                    // Each branch returns straight after success, so the catch blocks only see
                    // errors thrown while binding.
                    loadViewSuccess.invoke(customView!!)
                    return
                }
                MaterialType.VIDEO -> {
                    //视频播放器
                    customView?.let { bindAdContent(it as ViewGroup, nativeResponse) }
                    customView?.let { bindVideoView(it as ViewGroup, nativeResponse) }
                    loadViewSuccess.invoke(customView!!)
                    return
                }
                MaterialType.NORMAL -> {
                    customView?.let { bindAdContent(it as ViewGroup, nativeResponse) }
                    customView?.let { bindVideoView(it as ViewGroup, nativeResponse) }
                    loadViewSuccess.invoke(customView!!)
                    return
                }
                else -> {
                    //未处理的类型，返回错误
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // Code and content both come from entry 20009; if the lookup returns null, the
                    // templates print the text "null" into the error.
                    val adError =  ErrorCodeEnum.get(20009)
                    val adError2 =  ErrorCodeEnum.get(20009)
                    loadViewError.invoke(
                        AdError("${adError?.code}","未知类型不渲染___${adError2?.content}")
                    )
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // Exception and Throwable are reported the same way, so binding failures such as a
            // missing view id reach loadViewError instead of propagating to the caller.
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }catch (e: Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }

    }

    /**
     * Renders the interstitial layout; unlike the banner it stores loadAd, so shake and mute
     * settings come from this call.
     */
    fun renderInteractionAd(
        context: Context,
        loadAd: LoadAd,
        nativeResponse: NativeResponse?,
        loadViewSuccess: (View) -> Unit,
        loadViewError: (adError: AdError) -> Unit,
        adClose: () -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        this.context = context
        this.loadAd = loadAd
        this.showCallback = adShow
        this.clickCallback = adClick
        this.closeCallback = adClose
        this.showFailCallback = adShowFail
        // close_btn is not wired here; showAd attaches a listener that dismisses the dialog and
        // then calls closeCallback.
        val customView = LayoutInflater.from(context).inflate(R.layout.custom_interaction_view, null)
        try {
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染类型="+nativeResponse?.materialType, null)
            when (nativeResponse?.materialType) {
                MaterialType.HTML -> {
                    //HTML
                    customView?.let { bindAdContent(it as ViewGroup, nativeResponse) }
                    customView?.let { attachWebView(it as ViewGroup, nativeResponse) }
                    loadViewSuccess.invoke(customView!!)
                    return
                }
                MaterialType.VIDEO -> {
                    //视频播放器
                    val customFL = customView.findViewById<FrameLayout>(R.id.mute_btn)!!
                    customFL.visibility = View.VISIBLE
                    customFL.setOnClickListener(::onMuteToggleClickAlt)
                    // The cast on this line smart-casts customView to ViewGroup for the next two
                    // calls; a layout root that is not a ViewGroup throws ClassCastException,
                    // caught below.
                    bindAdContent(customView as ViewGroup, nativeResponse)
                    bindVideoView(customView, nativeResponse)
                    loadViewSuccess.invoke(customView)
                    return
                }
                MaterialType.NORMAL -> {
                    customView?.let { bindAdContent(it as ViewGroup, nativeResponse) }
                    customView?.let { bindVideoView(it as ViewGroup, nativeResponse) }
                    loadViewSuccess.invoke(customView!!)
                    return
                }
                else -> {
                    //未处理的类型，返回错误
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // Same 20009 report as the other render methods, prefixed to mark an unhandled
                    // material type.
                    val adError =  ErrorCodeEnum.get(20009)
                    val adError2 =  ErrorCodeEnum.get(20009)
                    loadViewError.invoke(
                        AdError("${adError?.code}","未知类型不渲染___${adError2?.content}")
                    )
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure while binding is turned into a 20009 AdError carrying the exception
            // message.
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }catch (e: Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }
    }


    /**
     * banner和splash 广告渲染
     * @param context:上下文
     * @param loadAd:广告配置
     * @param nativeResponse:数据
     * @param loadViewSuccess:渲染成功时回调
     * @param loadViewError:渲染失败时回调
     * @param adShow:广告展示时回调
     * @param adClick:广告点击时回调
     * @param adClose:广告关闭时回调
     * @param adShowFail:广告展示失败时回调
     */
    fun renderAdInContainer(
        context: Context,
        loadAd: LoadAd,
        nativeResponse: NativeResponse?,
        loadViewSuccess: (View) -> Unit,
        loadViewError: (adError: AdError) -> Unit,
        adShow: () -> Unit,
        adClick: () -> Unit,
        adClose: () -> Unit,
        adShowFail: (String) -> Unit
    ) {
        // Stores loadAd along with the callbacks. SplashAdView also receives adClose and
        // loadViewError directly through its adapter, besides the copies kept in the fields.
        this.context = context
        this.loadAd = loadAd
        this.showCallback = adShow
        this.clickCallback = adClick
        this.closeCallback = adClose
        this.showFailCallback = adShowFail
        // customView is never null, so each ?.let block below always runs and returns from inside
        // it.
        val customView: SplashAdView = SplashAdView(context, SplashCallbackAdapter(adClose, loadViewError))
        AdUtils.logWarnWithAd("Bd___onNativeAdLoad___渲染类型="+nativeResponse?.materialType, null)
        try {
            when (nativeResponse?.materialType) {
                MaterialType.HTML -> {
                    //HTML
                    customView?.let {
                        bindAdContent(it, nativeResponse)
                        attachWebView(it, nativeResponse)
                        loadViewSuccess.invoke(customView)
                        return
                    }
                }
                MaterialType.VIDEO -> {
                    //视频播放器
                    val customFL = customView.findViewById<FrameLayout>(R.id.mute_btn)!!
                    customFL.visibility = View.VISIBLE
                    customFL.setOnClickListener(::onMuteToggleClick)
                    customView?.let {
                        bindAdContent(it, nativeResponse)
                        bindVideoView(it, nativeResponse)
                        loadViewSuccess.invoke(customView)
                        return
                    }
                }
                MaterialType.NORMAL -> {
                    customView?.let {
                        bindAdContent(it, nativeResponse)
                        bindVideoView(it, nativeResponse)
                        loadViewSuccess.invoke(customView)
                        return
                    }
                }
                else -> {
                    //未处理的类型，返回错误
                    AdUtils.logWarnWithAd("___onNativeAdLoad___自渲染广告未知类型不渲染", null)
                    // Reached for unknown material and for a null nativeResponse.
                    val adError =  ErrorCodeEnum.get(20009)
                    val adError2 =  ErrorCodeEnum.get(20009)
                    loadViewError.invoke(
                        AdError("${adError?.code}","未知类型不渲染___${adError2?.content}")
                    )
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // Errors from bindAdContent, bindVideoView or attachWebView all end here and go to
            // loadViewError.
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Exception___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }catch (e: Throwable){
            AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常Throwable___："+e.message, null)
            val adError =  ErrorCodeEnum.get(20009)
            val adError2 =  ErrorCodeEnum.get(20009)
            loadViewError.invoke(
                AdError("${adError?.code}","${adError2?.content}：${e.message}")
            )
            e.printStackTrace()
        }

    }


    /**
     * Puts the response's WebView into the video_container slot at full width, with height
     * following the content, centred. Any exception here propagates to the calling render method's
     * catch.
     */
    private fun attachWebView(container: ViewGroup, nativeResponse: NativeResponse?) {
        // The !! fails fast when video_container is missing, so the ?. calls that follow never see
        // null. Clearing the slot first keeps a repeated render from stacking WebViews.
        val videoContainer: FrameLayout? =
            container.findViewById<FrameLayout>(R.id.video_container)!!
        // 清空旧视图
        videoContainer?.removeAllViews()
        // 添加广告 WebView
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT // 让视频高度自适应
        )
        params.gravity = Gravity.CENTER // 居中
        videoContainer!!.addView(nativeResponse?.webView, params)
    }

    /**
     * Presents a view produced by a render method according to adPosition, reporting problems
     * through the stored showFailCallback. A position matching none of the three branches does
     * nothing.
     */
    fun showAd(
        context: Activity,
        adPosition:Int,
        customView: View?,
        customFL: ViewGroup?
    ) {
        // 1.1 添加广告布局
        if (adPosition == PostionEnum.TYPE_splash.code) { //开屏

            // A null view is reported and nothing is attached.
            if (customView == null){
                showFailCallback?.invoke("开屏展示异常：广告view为空")
                return
            }
            try {
                // Empties the host container and makes the ad fill it (-1 is MATCH_PARENT both
                // ways). A null customFL skips both calls without reporting a failure.
                customFL?.removeAllViews()
                customFL?.addView(customView,FrameLayout.LayoutParams(-1, -1))
            }catch (error: Exception){
                // Attach errors are reported through showFailCallback instead of being thrown.
                showFailCallback?.invoke("开屏展示异常：Exception:${error.message ?: ""}")
            }catch (error: Throwable){
                showFailCallback?.invoke("开屏展示异常：Throwable:${error.message ?: ""}")
            }

        } else if (adPosition == PostionEnum.TYPE_interaction.code){  //插屏
            if (customView != null) {
                try {
                    // Uses the SDK's BaseDialogTheme and cannot be cancelled with the back key,
                    // leaving close_btn as the way to close it.
                    val dialog = Dialog(context, com.teltalor.sdk.R.style.BaseDialogTheme)
                    dialog.setCancelable(false)
                    dialog?.setContentView(customView)
                    // The window takes MATCH_PARENT both ways so the ad covers the screen.
                    dialog?.window?.setLayout(-1, -1)
                    // 设置窗口透明 + 沉浸式全屏
                    dialog.window?.apply {
                        // A transparent background, drawing behind system bars, zero decor padding
                        // and a transparent status bar together let the ad reach the screen edges.
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 背景透明
                        // 沉浸式模式
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                        decorView.setPadding(0, 0, 0, 0) // 移除默认内边距
                        statusBarColor = Color.TRANSPARENT // 状态栏透明
                    }
                    // 关闭按钮
                    customView.findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
                        // Dismisses first, then notifies the host through the closeCallback stored
                        // at render time.
                        dialog.dismiss()
                        closeCallback?.invoke()
                    }
                    //展示弹窗
                    dialog.show()
                }catch (error: Exception){
                    // Any failure while building or showing the dialog is reported through
                    // showFailCallback, not thrown.
                    showFailCallback?.invoke("插屏展示异常：Exception:${error.message ?: ""}")
                }catch (error: Throwable){
                    showFailCallback?.invoke("插屏展示异常：Throwable:${error.message ?: ""}")
                }
            }else{
                // A null view is reported and no dialog is built.
                showFailCallback?.invoke("插屏展示异常：广告view为空")
            }
        }else if (adPosition == PostionEnum.TYPE_banner.code){ //banner
            // A null banner view is reported and nothing is attached.
            if (customView == null){
                showFailCallback?.invoke("Banner展示异常：广告view为空")
                return
            }
            try {
                customFL?.removeAllViews()
                // The banner fills the width and wraps its height (-2 is WRAP_CONTENT); the host
                // container is emptied first.
                customFL?.addView(customView,FrameLayout.LayoutParams(-1, -2))
            }catch (error: Exception){
                showFailCallback?.invoke("Banner展示异常：Exception:${error.message ?: ""}")
            }catch (error: Throwable){
                showFailCallback?.invoke("Banner展示异常：Throwable:${error.message ?: ""}")
            }
        }
    }
}
