/*
 * Hosts a swipe-through short-drama feed from the DJX SDK inside this fragment, with a title bar
 * and a reward view laid over it. onCreateView reads the VideoConfig from the arguments and wires
 * both views. It then calls init, either at once or after DJXSdk.start reports success; init
 * builds the draw widget and commits the widget's fragment into fl_container once. Widget
 * callbacks reach the config's listener as DjxVideoData, and each page's custom bottom view can
 * open a VideoDetailDialog. While that dialog shows, the widget fragment's user-visible hint stays
 * false, and the system bars are hidden again afterwards.
 */
package com.teltalor.sdk.videocsj

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXError
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.DjxVideoData
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.dialog.VideoDetailDialog
import com.teltalor.sdk.videocsj.utils.DJXHolder
import com.teltalor.sdk.videocsj.view.LookPlayletView
import com.teltalor.sdk.videocsj.view.PlayletDetailView
import unnamed.AdUtils

class CsjVideoFragment : Fragment() {
    /**
     * Null until init gets a widget from DJXHolder; its fragment is the one whose visible hint the
     * dialog and setUserVisibleHint switch.
     */
    private var djxWidget: IDJXWidget? = null
    /**
     * Set only after the widget fragment is committed, so a second init call from either start
     * path returns early.
     */
    private var isInitialized = false
    /**
     * Last value from onDurationChange, reset to 0 when a new video starts; passed to
     * VideoDetailDialog.create when the detail dialog opens.
     */
    private var _current: Long = 0
    /**
     * Kept so setUserVisibleHint can check whether the dialog is on screen.
     */
    private var mDetailDialog: VideoDetailDialog? = null
    /**
     * Filled in onCreateView; until then every callback that goes through it does nothing.
     */
    private var mVideoConfig: VideoConfig? = null

    private var mLookPlayletView: LookPlayletView? = null
    /**
     * Handed to the host's loadAdCallBack when the reward view asks for an ad.
     */
    private val adCallBackListion: AdCallBackListener

    companion object {
        /**
         * The "VideoConfig" key must match the one onCreateView reads back.
         */
        fun create(config: VideoConfig): CsjVideoFragment {
            return CsjVideoFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(
                    "VideoConfig", config
                )
                arguments = bundle
            }
        }
    }

    init {
        adCallBackListion = object : AdCallBackListener {
            override fun adShow() {
            }

            // Only type 0 with isReward true calls regest; for example type=1, or isReward=false,
            // only logs.
            override fun rewardCallBack(type: Int, isReward: Boolean) {
                AdUtils.logWarn("CsjDraw 激励视频观看完成激励回调:type=$type isReward=$isReward")
                if (isReward && type == 0) {
                    mLookPlayletView?.regest()
                }
            }

        }
    }


    /**
     * Builds the per-page view the SDK requests through createCustomView: a full-size FrameLayout
     * with a PlayletDetailView pinned to its bottom and filled from the SDK's map.
     */
    fun createCustomNewView(container: ViewGroup, map: Map<String, Any>): View {
        // 完全自定义View UI （View需自行实现自定义UI、监听和逻辑）
        val view = mVideoConfig?.let {
            PlayletDetailView(requireActivity(), it)
        }
        view?.setShowDetailCallBack {
            // The map's drama_id is read as a Long, and the drama is requested before the dialog
            // opens; the result's id and index seed the dialog.
            DJXHolder.requestDrama((map["drama_id"]?.toString() ?: "").toLong()) {
                // The request answers later, and childFragmentManager can't show a dialog once
                // this fragment is detached.
                if (!isAdded) return@requestDrama
                // 打开短剧详情dialog
                mVideoConfig?.let { xconfig ->
                    mDetailDialog = VideoDetailDialog.create(it.id, it.index, _current, xconfig)
                    mDetailDialog?.setAdCallBack { type, adCallBackListener ->
                        mVideoConfig?.listener?.loadAdCallBack(type, adCallBackListener)
                    }

                    // The feed fragment is marked not visible while the dialog is open; the
                    // dismiss listener sets it back and hides the bars again.
                    djxWidget?.getFragment()?.setUserVisibleHint(false)

                    mDetailDialog?.setOnDismissListener {
                        djxWidget?.getFragment()?.setUserVisibleHint(true)
                        hindBar()
                    }
                    mDetailDialog?.show(childFragmentManager, "VideoDetailDialog")
                }
            }
        }
        view?.setCSJData(map)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM
        view?.layoutParams = layoutParams

        val layout = FrameLayout(container.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.addView(view)

        return layout
    }

    /**
     * Reads the platform status_bar_height dimension and returns 0 when the resource isn't found;
     * used to pad the title bar.
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }


    /**
     * Called from onCreateView, after the detail dialog closes and when this fragment becomes
     * visible, so the bars are hidden again in each case; it does nothing when there is no
     * activity.
     */
    fun hindBar() {
        activity?.window?.let {
            // 设置内容延伸到系统栏区域
            WindowCompat.setDecorFitsSystemWindows(it, false)

            // 设置状态栏透明
            it.statusBarColor = Color.TRANSPARENT

            // 状态栏使用浅色图标和文字
            WindowInsetsControllerCompat(it, it.decorView).apply {
                isAppearanceLightStatusBars = false
            }

            // Lets the window lay out under the system bars and past the screen limits.
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // 隐藏底部导航栏，滑动时临时显示
            val insetsController = WindowCompat.getInsetsController(it, it.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Can be reached twice, directly or from the SDK start callback; if the widget comes back
     * null, isInitialized stays false and a later call tries again.
     */
    fun init() {
        // 防止重复添加
        if (isInitialized) {
            AdUtils.logWarn("CsjDraw 短剧滑滑流已添加跳出添加")
            return
        }

        AdUtils.logWarn("CsjDraw 短剧滑滑流开始加载")
        // 初始化Widget
        djxWidget = DJXHolder.initDrawWidget(
            object : IDJXDrawListener {
                override fun createCustomView(parent: ViewGroup?, map: Map<String, Any>?): View? {
                    // Returning null gives that page no custom view.
                    if (parent == null || map == null) return null
                    return this@CsjVideoFragment.createCustomNewView(parent, map)
                }

                override fun onDJXPageChange(isReward: Int, map: Map<String, Any>?) {
                    super.onDJXPageChange(isReward, map)
                    mVideoConfig?.listener?.onVideoPageChange(DjxVideoData(map))
                }

                override fun onDJXRequestStart(map: Map<String, Any>?) {
                    super.onDJXRequestStart(map)
                    mLookPlayletView?.start()
                }

                override fun onDJXVideoPlay(map: Map<String, Any>) {
                    super.onDJXVideoPlay(map)
                    // Cleared here so a dialog opened before the new duration arrives does not get
                    // the previous video's value.
                    _current = 0
                    mVideoConfig?.listener?.onVideoPlayStart(DjxVideoData(map))
                }

                override fun onDJXVideoContinue(map: Map<String, Any>?) {
                    super.onDJXVideoContinue(map)
                    mLookPlayletView?.start()
                    mVideoConfig?.listener?.onVideoPlayResume(DjxVideoData(map))
                }

                override fun onDJXVideoPause(map: Map<String, Any>) {
                    super.onDJXVideoPause(map)
                    mLookPlayletView?.onStop()
                    mVideoConfig?.listener?.onVideoPlayPaused(DjxVideoData(map))
                }

                override fun onDurationChange(duration: Long) {
                    super.onDurationChange(duration)
                    _current = duration.toLong()
                }

                override fun onDJXRequestFail(errorCode: Int, errorMsg: String?, params: Map<String, Any>?) {
                    super.onDJXRequestFail(errorCode, errorMsg, params)
                    mVideoConfig?.listener?.onVideoPlayError(DjxVideoData(params), "onDJXRequestFail—code=$errorCode,msg=$errorMsg")
                }

                override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                    super.onDJXVideoCompletion(map)
                    mVideoConfig?.listener?.onVideoPlayCompleted(DjxVideoData(map))
                }

            }
        )
        // 获取 DJXWidget 的Fragment
        djxWidget?.getFragment()?.apply {
            // Copies this fragment's current hint, so the widget starts hidden when the host is
            // not visible.
            setUserVisibleHint(this@CsjVideoFragment.getUserVisibleHint())
        }

        // 将Fragment添加到容器
        djxWidget?.let { widget ->
            AdUtils.logWarn("CsjDraw 短剧滑滑流添加到页面中")
            // commitNow adds the fragment before isInitialized is set; AllowingStateLoss lets the
            // commit run even if state was already saved when the start callback arrives.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.getFragment())
                .commitNowAllowingStateLoss()

            isInitialized = true
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hindBar()
        val view = inflater.inflate(R.layout.fragment_csj_video, container, false)
        // Read before the views are wired, because the title bar's and reward view's visibility
        // depend on it.
        mVideoConfig = arguments?.getSerializable("VideoConfig") as VideoConfig

        val back = view.findViewById<FrameLayout>(R.id.btn_back)
        val titlebar = view.findViewById<FrameLayout>(R.id.titlebar)
        // Top padding equals the status bar height, since hindBar lets content draw under the
        // status bar.
        titlebar.setPadding(
            0,
            getStatusBarHeight(),
            0, 0
        )
        back.setOnClickListener {
            activity?.finish()
        }

        mLookPlayletView = view.findViewById(R.id.look_playlet_view)
        mLookPlayletView?.setRewardCallBack(object : LookPlayletView.RewardCallBack {
            override fun rewardCallBack() {
                // Passes type 0 with adCallBackListion; that listener's rewardCallBack then calls
                // regest when type 0 is rewarded.
                mVideoConfig?.listener?.loadAdCallBack(0, adCallBackListion)
            }
        })
        mVideoConfig?.let {
            titlebar.visibility = if (it.isShowBack) View.VISIBLE else View.GONE
            mLookPlayletView?.visibility = if (it.isShowReward) View.VISIBLE else View.GONE
        }

        // If the SDK has not started yet, init waits for a successful start, and the isAdded check
        // skips it once the fragment is detached.
        if (DJXSdk.isStartSuccess()) {
            AdUtils.logWarn("CsjDraw sdk启动成功")
            // SDK已经初始化完成，直接初始化Widget
            init()
        } else {
            // 等待SDK初始化
            DJXSdk.start(object : DJXSdk.StartListener {
                override fun onStartComplete(isSuccess: Boolean, msg: String?, e: DJXError?) {
                    if (isSuccess && isAdded) {
                        AdUtils.logWarn("CsjDraw sdk启动成功")
                        init()
                    }
                }
            })
        }
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When this fragment becomes visible, the widget fragment is shown only if no dialog is
        // showing; for example, with the dialog open the widget gets false.
        val isDialogShowing = mDetailDialog?.getDialog()?.isShowing ?: false
        super.setUserVisibleHint(isVisibleToUser)

        AdUtils.logWarn("CsjDraw isHidden=$isHidden  userVisibleHint=$userVisibleHint isVisibleToUser=$isVisibleToUser  isDialogShowing=$isDialogShowing")
        if (isVisibleToUser) {

            djxWidget?.getFragment()?.setUserVisibleHint(!isDialogShowing)
            // Posted to the decor view, so the bars are hidden on a later pass of the UI thread
            // rather than during this call.
            activity?.window?.decorView?.post {
                hindBar()
            }
        } else {
            // Hiding this fragment always hides the widget fragment, whether or not the dialog is
            // showing.
            djxWidget?.getFragment()?.setUserVisibleHint(false)
        }
    }


}
