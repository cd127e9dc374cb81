/*
 * Shows one short drama full-screen inside a dialog fragment by hosting the drama SDK's detail
 * widget, and connects that widget to the host app's rewarded-ad code. The caller builds the
 * dialog with create, which packs the drama id, start episode, start time and a VideoConfig into
 * arguments, then registers setAdCallBack and optionally setOnDismissListener before showing it.
 * onCreateView reads the arguments and, once the SDK has started, init builds the unlock and
 * playback config and mounts the widget's fragment. When the SDK asks for a custom ad, or the
 * reward button is tapped, the dialog calls adCallBack with type 1 or 0, and adCallBackListion
 * routes the result back to the widget or to LookPlayletView. Playback events go on to the
 * listener in VideoConfig.
 */
package com.teltalor.sdk.videocsj.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import androidx.fragment.app.DialogFragment

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.DjxVideoData
import com.teltalor.sdk.loadAd.videodjx.AdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.utils.DefaultAdListener
import com.teltalor.sdk.videocsj.view.LookPlayletView
import com.teltalor.sdk.videocsj.view.PlayletDetailView

import unnamed.AdUtils

class VideoDetailDialog : DialogFragment() {
    /**
     * Read from arguments in onCreateView, then passed to DJXWidgetDramaDetailParams.obtain in
     * init.
     */
    private var dramaId: Long = 0
    /**
     * Start time of the first episode, read from the PLAY_DUCTION argument and narrowed to Int by
     * init.
     */
    private var playDuction: Long = 0
    /**
     * Episode index to open, then kept up to date by onDJXPageChange and unlockFlowEnd so the
     * widget can be sent back to it.
     */
    private var playPosition = 1
    private var detailConfig: DJXDramaDetailConfig? = null
    /**
     * Set by init and used by the unlock, page and episode callbacks to jump episodes; it stays
     * null if the SDK had not started when the view was created.
     */
    private var dpWidget: IDJXWidget? = null
    private var mEpisodeDialog: EpisodeDialog? = null
    /**
     * Host hook that shows a rewarded ad; the Int is 0 for the reward button and 1 for an SDK
     * unlock, and the listener reports the outcome. While it is null, both requests are ignored.
     */
    private var adCallBack: ((type: Int, adListener: AdCallBackListener) -> Unit)? = null

    // 状态栏高度
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimension, which the branch below
        // maps to a height of 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    // 设置状态栏样式
    private fun hindBar(){
        // Layout-in-screen flags let the window draw under the system bars; the navigation bar is
        // then hidden, and with transient behaviour a swipe shows it only for a while.
        dialog?.window?.apply {
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )

            // 隐藏导航栏
            val windowInsetsController = WindowCompat.getInsetsController(this,this.decorView)
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Read from arguments in onCreateView; it supplies the free-episode count, the reward-button
     * switch and the playback listener.
     */
    private var mVideoConfig: VideoConfig? = null
    private var mLookPlayletView: LookPlayletView? = null
    /**
     * Callback handed over by the SDK in showCustomAd; it must be stored before the host ad runs
     * so that adShow and the type-1 reward can be reported back.
     */
    private var mRewardCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    /**
     * Passed to adCallBack as the route by which the host ad code reports back, whichever of the
     * two ad types started it.
     */
    private val adCallBackListion : AdCallBackListener = object : AdCallBackListener {
        // 激励视频广告展示成功
        override fun adShow() {
            // Only reaches the SDK when an unlock ad is pending; for a reward-button ad
            // mRewardCallback may be null or left over from an earlier unlock.
            mRewardCallback?.onShow("")
        }

        /**
         * 激励视频回调
         * @param type 0：观看剧集按钮触发的激励视频，1：解锁剧集触发的激励视频
         * @param isReward 激励是否验证成功
         */
        override fun rewardCallBack(type: Int, isReward: Boolean) {
            // Other type values fall through the when and are only logged.
            AdUtils.logWarn("CsjVideoDetail 激励视频观看完成激励回调:type=$type isReward=$isReward")
            when(type){
                0 ->{
                    if (isReward){
                        // 恢复/重新开始播放
                        mLookPlayletView?.regest()
                    }
                }
                // 主动通知穿山甲sdk
                1 ->{
                    // The verify result is sent even when isReward is false, so the SDK learns
                    // that the unlock did not succeed.
                    mRewardCallback?.onRewardVerify(DJXRewardAdResult(isReward))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置无标题样式
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back key and outside taps cannot close the dialog; it closes only through btn_back or
        // dismiss calls.
        isCancelable = false
        // 设置全屏和透明背景
        dialog.window?.apply {
            // 全屏设置
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 隐藏导航
            hindBar()
            // WindowManager.LayoutParams 中添加参数
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // 设置 gravity 为 top start（顶部起始位置）
            params.gravity = Gravity.TOP or Gravity.START
            // Writing attributes back is what applies the changed width, height and gravity to the
            // window.
            attributes = params
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are read here rather than in onCreate, so they are in place before init runs
        // at the end of this method.
        val view = inflater.inflate(R.layout.dialog_csj_detail, container, false)
        // 获取传入的参数
        dramaId = arguments?.getLong(DRAMA_ID, 0) ?: 0
        playPosition = arguments?.getInt(PLAY_POSITION, 0) ?: 0
        playDuction = arguments?.getLong(PLAY_DUCTION, 0) ?: 0
        // The non-null cast requires a VideoConfig in arguments, which create always supplies.
        mVideoConfig = arguments?.getSerializable(Video_Config) as VideoConfig
        // 设置返回按钮点击事件
        view.findViewById<FrameLayout>(R.id.btn_back)?.setOnClickListener {
            dismiss()
        }
        // 设置标题栏的 padding
        val topPadding = getStatusBarHeight() // 状态栏高度
        // The window draws under the status bar, so the title bar is padded by the status bar
        // height to keep the back button below it.
        view.findViewById<FrameLayout>(R.id.titlebar)?.setPadding(0, topPadding, 0, 0)
        // 观看剧集广告按钮 是否显示
        mLookPlayletView = view.findViewById(R.id.look_playlet_view)
        mLookPlayletView?.visibility = if (mVideoConfig?.isShowReward == true) View.VISIBLE else View.GONE
        // Tapping the reward button asks the host for a type-0 ad; on a verified reward
        // adCallBackListion calls regest on this view.
        mLookPlayletView?.setRewardCallBack(object : LookPlayletView.RewardCallBack{
            override fun rewardCallBack() {
                adCallBack?.invoke(0,adCallBackListion)
            }
        })
        // If the SDK has not started, no widget is created and the detail container stays empty
        // for the life of this view.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        return view
    }
    
    // 1. 初始化组件
    private fun init() {
        // 初始化Widget配置
        initWidget()

        // 创建并显示短剧详情
        detailConfig?.let { config ->
            val widget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(dramaId, playPosition, config)
                    .currentDuration(playDuction.toInt())
            )
            // The widget's fragment is put into the child fragment manager, so its lifecycle
            // follows this dialog's.
            widget?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_detail_container, it.fragment)
                    .commit()
            }
            // Stored even when the factory returned null; the callbacks that use it then do
            // nothing.
            dpWidget = widget
        }
    }

    // 2. 初始化短剧详情Widget配置
    private fun initWidget() {
        // In specific mode the first freeSet episodes are free, or 10 when VideoConfig has none;
        // the listener below handles each locked episode.
        detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            mVideoConfig?.freeSet ?: 10,  // 未配置时默认10
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    unlockCallBack: IDJXDramaUnlockListener.UnlockCallback,
                    map: Map<String, Any>?
                ) {
                    // Confirms the unlock at once, with the drama's id and the ad method, without
                    // asking the user first.
                    unlockCallBack.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            10,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false
                        )
                    )
                }

                // The SDK wants a custom ad: the callback is kept for adCallBackListion, the
                // reward button view is stopped, and the host is asked for a type-1 ad.
                override fun showCustomAd(drama: DJXDrama, rewardAdCallback: IDJXDramaUnlockListener.CustomAdCallback) {
                    AdUtils.logWarn("CsjVideoDetail 激励视频解锁" +
                            "showCustomAd")
                    mRewardCallback = rewardAdCallback
                    mLookPlayletView?.onStop()
                    adCallBack?.invoke(1,adCallBackListion)
                }
                
                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    AdUtils.logWarn("CsjVideoDetail 激励视频解锁结束" +
                            "unlockFlowEnd:, code: $errCode, map: $map"
                    )
                    // With a map, the "index" entry moves the widget, for example map {index=5}
                    // sets playPosition to 5 and jumps there; a missing or non-Int index keeps the
                    // old value.
                    if (map !=null){
                        playPosition =  map["index"] as? Int ?: playPosition
                        dpWidget?.setCurrentDramaIndex(playPosition)
                    }else{
                        // Without a map, the widget returns to the last recorded episode and a
                        // toast says another rewarded ad unlocks the next one.
                        dpWidget?.setCurrentDramaIndex(playPosition)
                        ToastUtil.show(requireActivity(),
                            "观看激励视频解锁下一集"
                        )
                    }
                    
                }
            }
        ).apply {
            // 允许短剧所有集数无限滑动
            infiniteScrollEnabled(true)
            // 短剧监听回调
            listener(object : IDJXDramaListener(){
                override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
                    super.onDJXRequestFail(code, msg, map)
                    AdUtils.logWarn("CsjVideoDetail onDJXRequestFail: $code, $msg, $map")
                    // Request failures reach the host as play errors, with the SDK map wrapped in
                    // DjxVideoData.
                    mVideoConfig?.listener?.onVideoPlayError(DjxVideoData(map),"onDJXRequestFail—code=$code,msg=$msg")
                }

                override fun onDJXRequestStart(map: Map<String, Any>?) {
                    super.onDJXRequestStart(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXRequestStart: $map")
                }

                override fun onDJXRequestSuccess(list: MutableList<Map<String, Any>>?) {
                    super.onDJXRequestSuccess(list)
                    AdUtils.logWarn("CsjVideoDetail onDJXRequestSuccess: $list")
                }

                override fun onDJXSeekTo(position: Int, time: Long) {
                    super.onDJXSeekTo(position, time)
                    AdUtils.logWarn("CsjVideoDetail onDJXSeekTo: $position, $time")
                }

                // 视频播放完成
                override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                    super.onDJXVideoCompletion(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXVideoCompletion: $map")
                    mVideoConfig?.listener?.onVideoPlayCompleted(DjxVideoData(map))
                }

                // 继续播放
                override fun onDJXVideoContinue(map: Map<String, Any>?) {
                    super.onDJXVideoContinue(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXVideoContinue: $map")
                    // Playback resuming restarts the reward button view, which onDJXVideoPause and
                    // showCustomAd stop.
                    mLookPlayletView?.start()
                    mVideoConfig?.listener?.onVideoPlayResume(DjxVideoData(map))
                }

                override fun onDJXVideoOver(map: Map<String, Any>?) {
                    super.onDJXVideoOver(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXVideoOver: $map")
                }

                override fun onDJXVideoPause(map: Map<String, Any>?) {
                    super.onDJXVideoPause(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXVideoPause: $map")
                    mLookPlayletView?.onStop()
                    mVideoConfig?.listener?.onVideoPlayPaused(DjxVideoData(map))
                }

                // 开始播放
                override fun onDJXVideoPlay(map: Map<String, Any>?) {
                    super.onDJXVideoPlay(map)
                    AdUtils.logWarn("CsjVideoDetail onDJXVideoPlay: $map")
                    mLookPlayletView?.start()
                    mVideoConfig?.listener?.onVideoPlayStart(DjxVideoData(map))
                }

                override fun onDJXClose() {
                    super.onDJXClose()
                    AdUtils.logWarn("CsjVideoDetail onDJXClose")
                }

                override fun onDJXPageChange(position: Int, map: Map<String, Any>?) {
                    super.onDJXPageChange(position, map)
                    AdUtils.logWarn("CsjVideoDetail onDJXPageChange: $position, $map")
                    // A page counts as unlocked only when its map holds a positive Int
                    // "video_duration"; a missing map or a value of 0 counts as locked.
                    val isUnLock = (map?.get("video_duration") as? Int ?: 0) > 0
                    if (isUnLock){
                        AdUtils.logWarn("CsjVideoDetail onDJXPageChange:已解锁")
                        // Only unlocked pages update playPosition, so after a failed unlock
                        // unlockFlowEnd can return to the last unlocked episode.
                        playPosition = map?.get("index") as? Int ?: playPosition
                    }else{
                        AdUtils.logWarn("CsjVideoDetail onDJXPageChange:未解锁")
                    }
                    // The host is told of every page change, locked or not.
                    mVideoConfig?.listener?.onVideoPageChange(DjxVideoData(map))
                }

                override fun onDurationChange(current: Long) {
                    super.onDurationChange(current)
                }

                override fun onDramaGalleryClick(map: Map<String, Any>?) {
                    super.onDramaGalleryClick(map)
                    AdUtils.logWarn("CsjVideoDetail onDramaGalleryClick: $map")
                }

                override fun onDramaGalleryShow(map: Map<String, Any>?) {
                    super.onDramaGalleryShow(map)
                    AdUtils.logWarn("CsjVideoDetail onDramaGalleryShow: $map")
                }

                override fun onDramaSwitch(map: Map<String, Any>?) {
                    super.onDramaSwitch(map)
                    AdUtils.logWarn("CsjVideoDetail onDramaSwitch: $map")
                }



                override fun onRewardDialogShow(map: Map<String, Any>?) {
                    super.onRewardDialogShow(map)
                    AdUtils.logWarn("CsjVideoDetail onRewardDialogShow: $map")
                }

                override fun onUnlockDialogAction(action: String?, map: Map<String, Any>?) {
                    super.onUnlockDialogAction(action, map)
                    AdUtils.logWarn("CsjVideoDetail onUnlockDialogAction: $action, $map")
                }

                override fun createCustomView(parent: ViewGroup?, map: Map<String, Any>?): View? {
                    AdUtils.logWarn("CsjVideoDetail createCustomView: $map")
                    // Without both a parent and a map, null is returned and no custom view is
                    // added.
                    if ( parent != null &&  map!= null ){
                        return createCustomNewView(parent, map)
                    }
                    return null
                }

            })
            // 广告回调监听
            adListener(DefaultAdListener(object : IDJXAdListener {
                override fun onDJXAdRequestFail(code: Int, message: String, map: Map<String, Any>?) {
                    AdUtils.logWarn("CsjVideoDetail onDJXAdRequestFail: code===$code--message===$message")
                    // Ad request failures reuse the same play-error path and message format as
                    // onDJXRequestFail.
                    mVideoConfig?.listener?.onVideoPlayError(DjxVideoData(map),"onDJXRequestFail—code=$code,msg=$message")
                }
            }))
            // 隐藏点赞、收藏、奖励弹窗、返回按钮、顶部和底部信息等，并设置偏移
            hideLikeButton(true)
            // Built-in widget controls are turned off because this dialog supplies its own back
            // button, reward button and episode view.
            hideFavorButton(true)
            hideRewardDialog(true)
            hideBack(true,null)
            hideTopInfo(true)
            hideBottomInfo(true)
            hideMore(true)
            hideCellularToast(true)
            setIcpTipsBottomMargin(3)
            setTopOffset(17)
            setBottomOffset(10)
        }
    }

    override fun onStart() {
        // 隐藏导航条
        hindBar()
        super.onStart()
        // Content is drawn edge to edge with no decor padding; the title bar makes up for this
        // with its own status bar padding.
        dialog?.window?.let { window ->
            // 让内容延伸到系统栏下方
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 确保内容从状态栏顶部开始
            window.decorView.setPadding(0, 0, 0, 0)
            
            // 设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun createCustomNewView(parent: ViewGroup,map: Map<String, Any>): View{
        // The overlay needs a VideoConfig; without one playletView is null and none of the setup
        // calls below run.
        val playletView = mVideoConfig?.let {
            PlayletDetailView(requireActivity(), it)
        }
        // Each tap on the detail area builds a new EpisodeDialog from this page's map, the shared
        // config and the current playPosition.
        playletView?.setShowDetailCallBack {
            mVideoConfig?.let { config ->
                mEpisodeDialog = EpisodeDialog.create(map ,config,playPosition)
                // 设置集数回调
                mEpisodeDialog?.setChangeIndex{
                    // Picking an episode jumps the widget and closes the sheet, allowing state
                    // loss so a close after state is saved does not throw.
                    dpWidget?.setCurrentDramaIndex(it)
                    mEpisodeDialog?.dismissAllowingStateLoss()
                }
                // The navigation bar is hidden again once the episode sheet closes.
                mEpisodeDialog?.setOnDismissListener{
                    // 关闭集数弹窗后重新隐藏导航栏
                    hindBar()
                }
                // 使用子fragment 的管理器
                mEpisodeDialog?.show(childFragmentManager, "EpisodeDialog")
            }
        }
        // The view gets this page's map, the same map the episode sheet is later built from.
        playletView?.setCSJData(map)
        // 设置布局
        playletView?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Gravity BOTTOM places the wrap-content overlay at the foot of the full-size
            // container below.
            gravity =  Gravity.BOTTOM
        }
        // 创建父容器
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 将播放器视图添加到父容器
            addView(playletView)
        }
        // The full-size container is what the SDK places on the page.
        return container
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host callback runs after the fragment's own dismiss handling, whether the back
        // button or a caller closed the dialog.
        onDismissCallback?.invoke()

    }
    // 添加回调函数
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Must be set before an ad is needed; otherwise both the reward button and the SDK unlock
     * request are dropped.
     */
    fun setAdCallBack( adCallBack: (type: Int, adListener: AdCallBackListener) -> Unit) {
        this.adCallBack = adCallBack
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissCallback = listener
    }

    companion object {
        private const val TAG = "CSjDetailActivity"
        private const val DRAMA_ID = "DRAMA_ID"
        private const val PLAY_POSITION = "PLAY_POSITION"
        private const val PLAY_DUCTION = "PLAY_DUCTION"
        private const val Video_Config = "Video_Config"
        /**
         * The position argument is stored under PLAY_POSITION as the start episode, and
         * playPosition under PLAY_DUCTION as the start time given to the widget.
         */
        fun create(
            dramaId: Long,
            position: Int,
            playPosition: Long = 0,
            config: VideoConfig
        ): VideoDetailDialog {
            // Everything goes into arguments rather than fields, so the values come back through
            // onCreateView when the fragment is recreated.
            return VideoDetailDialog().apply {
                arguments = Bundle().apply {
                    putLong(DRAMA_ID, dramaId)
                    putInt(PLAY_POSITION, position)
                    putLong(PLAY_DUCTION, playPosition)
                    putSerializable(Video_Config, config)
                }
            }
        }


    }
}
