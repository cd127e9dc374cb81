/*
 * Embeds the drama home feed from DJXSdk in this fragment and opens a VideoDetailDialog when the
 * user enters a drama. onCreateView reads the VideoConfig from the arguments and sets up the title
 * bar. It then calls init, either directly or once DJXSdk.start reports success. init builds the
 * widget only once and swaps its fragment into fl_container. Entering a drama creates the detail
 * dialog, passes its ad requests to the config's listener and reapplies hindBar when the dialog is
 * dismissed. hindBar also runs on creation, on resume and whenever the fragment is shown again.
 */
package com.teltalor.sdk.videocsj

import android.graphics.Color
import android.os.Bundle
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
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.dialog.VideoDetailDialog
import com.teltalor.sdk.videocsj.utils.DefaultDramaUnlockListener
import unnamed.AdUtils

class CsjVideoHomeFragment : Fragment() {

    private var djxWidget: IDJXWidget? = null

    private var mVideoConfig: VideoConfig? = null

    private var mDetailDialog: VideoDetailDialog? = null

    private var isInited = false

    companion object {
        /**
         * The config is stored under the "VideoConfig" key, which onCreateView reads back, so the
         * two keys must match.
         */
        fun create(config: VideoConfig): CsjVideoHomeFragment {
            val fragment = CsjVideoHomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("VideoConfig", config)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initWidget() {
        // The free episode count and the unlock listener both use freeSet, falling back to 10 when
        // no config is set.
        val config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, mVideoConfig?.freeSet ?: 10, DefaultDramaUnlockListener(mVideoConfig?.freeSet ?: 10, null))
        djxWidget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(config)
                .listener(object : IDJXDramaHomeListener() {
                    override fun onItemClick(
                        item: DJXDrama?,
                        extraParams: Map<String?, Any?>?
                    ) {
                        // Only delegates to the default behaviour; opening a drama is handled by
                        // the enter delegate below.
                        super.onItemClick(item, extraParams)
                    }
                })
                .setEnterDelegate { context, dramaList, currentIndex ->
                    mVideoConfig?.let { videoConfig ->
                        mDetailDialog = VideoDetailDialog.create(dramaList?.id ?: 0, dramaList?.index ?: 1, 0, videoConfig)
                        // A missing drama gives id 0 and index 1; each entry replaces
                        // mDetailDialog, and ad requests from the dialog go unchanged to
                        // videoConfig.listener, or nowhere if that listener is null.
                        mDetailDialog?.setAdCallBack { fromPosition, adCallBackListener ->
                            videoConfig.listener?.loadAdCallBack(fromPosition, adCallBackListener)
                        }
                        // Re-hides the bars once the dialog is gone.
                        mDetailDialog?.setOnDismissListener {
                            hindBar()
                        }
                        // Shown through childFragmentManager, so the dialog belongs to this
                        // fragment rather than to the activity.
                        mDetailDialog?.show(childFragmentManager, "VideoDetailDialog")
                    }
                }.showBackBtn(false)
                .showPageTitle(false)
        )
    }

    /**
     * Reads the platform's status_bar_height dimension; getIdentifier gives 0 when it is not
     * found, and then this returns 0.
     */
    fun getStatusBarHeight(): Int {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

     /**
      * Lets content draw edge to edge under a transparent status bar with light icons, and hides
      * the navigation bar, which a swipe brings back only briefly; does nothing once the fragment
      * has no activity.
      */
     fun hindBar() {
         activity?.let {
             it.window?.let { window ->
                 WindowCompat.setDecorFitsSystemWindows(window, false)
                 window.statusBarColor = Color.TRANSPARENT
                 WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
                 window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                 val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                 windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                 windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
             }
         }
    }

    fun init() {

        // Guards against adding the widget twice when init is reached more than once.
        if (isInited) {
            AdUtils.logWarn("CsjHome \u77ed\u5267\u6ed1\u6ed1\u6d41\u5df2\u6dfb\u52a0\u8df3\u51fa\u6dfb\u52a0")
            return
        }

        initWidget()

        // If the factory returned no widget, isInited stays false, so a later init call can try
        // again.
        if (djxWidget != null) {
            AdUtils.logWarn("CsjHome \u77ed\u5267\u6ed1\u6ed1\u6d41\u6dfb\u52a0\u5230\u9875\u9762\u4e2d")
            // The synchronous commit puts the widget's fragment in place before isInited is set,
            // and allowing state loss lets it run after state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, djxWidget!!.fragment)
                .commitNowAllowingStateLoss()
            isInited = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hindBar()

        val view = inflater.inflate(R.layout.fragment_csj_video_home, container, false)

        mVideoConfig = arguments?.getSerializable("VideoConfig") as VideoConfig

        val ll_back = view.findViewById<FrameLayout>(R.id.btn_back)
        val titlebar = view.findViewById<FrameLayout>(R.id.titlebar)
        // Content is laid out under the status bar, so the title bar is pushed down by its height.
        titlebar.setPadding(0, getStatusBarHeight(), 0, 0);
        ll_back.setOnClickListener {
            activity?.finish()
        }

        // Back stays at the layout's default visibility when there is no config; when pressed, it
        // finishes the whole host activity.
        mVideoConfig?.let {
            ll_back.visibility = if (it.isShowBack) View.VISIBLE else View.GONE
        }

        if (DJXSdk.isStartSuccess()) {
            AdUtils.logWarn("CsjDraw sdk\u542f\u52a8\u6210\u529f")
            init()
        } else {
            // A failed start, or success after the fragment was removed, is ignored, and no retry
            // is made here.
            DJXSdk.start { isSuccess, msg, dyError ->
                if (isSuccess && isAdded) {
                    AdUtils.logWarn("CsjDraw sdk\u542f\u52a8\u6210\u529f")
                    init()
                }
            }
        }

        return view
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state on to the embedded feed fragment as its visibility hint.
        djxWidget?.fragment?.setUserVisibleHint(!hidden)
        if (!hidden) {
            hindBar()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posting to the decor view runs hindBar on a later main-thread pass rather than inside
        // onResume itself.
        this.activity?.window?.decorView?.post {
            hindBar()
        }
    }

}
