/*
 * Loads a TopOn native ad into an activity and renders it for display. load stores the activity
 * and LoadAd, creates ATNative with NativeLoadListener2 and requests an ad sized from the width.
 * renderAd then attaches listeners to nativeAd and inflates the layout. It renders the ad as
 * express or self-rendered, prepares and shows it, adds its ecpm to status and stores it as the
 * only NativeAdView. Win and loss notifications pass a bid price to the ADX handler of the top
 * cached ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.TextView
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.teltalor.sdk.R
import kotlin.jvm.internal.Ref
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * TopOn  feed广告方法
 */
class ToponFeedAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var atNative: ATNative? = null
    var nativeAd: NativeAd? = null
    private var prepareInfo: ATNativePrepareInfo? = null
    var nativeAdView: ATNativeView? = null
    private var selfRenderView: View? = null
    private var adActivity: Activity? = null
    var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    val tag = "loadFeed___TopOn"
    override fun isAdReady(): Boolean = true


    /**
     *
     *  context： 加载广告的activity
     *  loadAd ： 参数
     *
     */
    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, because the cast throws otherwise; renderAd later
        // inflates its layout from this activity.
        this.adActivity = context as Activity
        activity = adActivity
        this.loadAd = loadAd
        atNative = ATNative(context, loadAd.codeId, NativeLoadListener2(this, loadAd))
        /**
         * 必须加上这个配置
         * （图片）非模板 和 自渲染广告，需要传入view的宽高。
         */
        val localExtra: MutableMap<String, Any> = HashMap()
        localExtra["key_width"] = loadAd.width ?: getScreenWidth(context)
        // Height is three quarters of the width; for example, a width of 1080 gives 810.
        localExtra["key_height"] =
            (loadAd.width ?: getScreenWidth(context)) * 3 / 4
        atNative?.setLocalExtra(localExtra)
        // The local extra is set before the request so the size applies to it.
        atNative?.makeAdRequest()
    }

    /**
     * Display happens in renderAd, which calls feedListener.onADShow.
     */
    override fun show() {}

    override fun sendWinNotification(winAd: BinddingData?, secondPrice: BinddingData?) {
        // Nothing is sent when there is no cached top ad info.
        val info = atNative?.checkAdStatus()
        info?.atTopAdInfo?.let {
            val map: MutableMap<String, Any?> = HashMap()
            val secondPriceValue = getBiddingPrice(secondPrice).toDouble()
            val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            // The price is divided by the rate only when the rate is positive; for example, 700
            // with a rate of 7.0 gives 100.0. Otherwise the price is sent unchanged.
            val secondCnyPrice: Double = if (usdChangeToRmbRate > 0.0) {
                secondPriceValue / usdChangeToRmbRate
            } else {
                secondPriceValue
            }
            map["second_price"] = secondCnyPrice
            // The name is empty when the second bidder has no ad source.
            map["bidding_name"] = secondPrice?.mAdLoad?.adSource?.name ?: ""
            it.adxHandler?.notifyWin(map)
        }
    }

    override fun sendLossNotification(winAd: BinddingData?) {
        val info = atNative?.checkAdStatus()
        info?.atTopAdInfo?.let {
            val map: MutableMap<String, Any?> = HashMap()
            map["bidding_name"] = winAd?.mAdLoad?.adSource?.name ?: ""
            it.adxHandler?.let { adxHandler ->
                val secondPriceValue = getBiddingPrice(winAd).toDouble()
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                val secondCnyPrice: Double = if (usdChangeToRmbRate > 0.0) {
                    secondPriceValue / usdChangeToRmbRate
                } else {
                    secondPriceValue
                }
                adxHandler.notifyLose(
                    IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                    secondCnyPrice, map
                )
            }
        }
    }

    override fun destroy2() {
        // Destroys the ad and drops the loader's references to it and to its views.
        nativeAd?.destory()
        nativeAd = null
        atNative = null
        prepareInfo = null
        nativeAdView = null
        selfRenderView = null
    }


    companion object {

        /**
         *  渲染广告
         */
        fun renderAd(it: ToponFeedAd): Boolean {
            /**
             * 注意！！！
             * 传入渲染后的view用于展示。
             * 自渲染的广告 会返回一个View。并且通过addview到 该View里，实现数据展示。
             */

            it.nativeAd?.setAdRevenueListener(AdRevenueListener(it))

            // The revenue, event and dislike listeners each receive this loader.
            it.nativeAd?.setNativeEventListener(AnythinkNativeListener(it))

            it.nativeAd?.setDislikeCallbackListener(NativeAdCloseListener(it))

            // The layout supplies both the container view and the self-render view; a fresh
            // prepare info is created for each render.
            val view = View.inflate(it.adActivity, R.layout.layout_topon_feed_native, null)
            it.nativeAdView = view.findViewById(R.id.native_ad_view)
            it.selfRenderView = view.findViewById(R.id.native_selfrender_view)
            //设置广告素材视图信息

            try {
                it.prepareInfo = ATNativePrepareExInfo()

                //使用其他自定义方法获取nativeAd渲染组件信息
                if (it.nativeAd?.isNativeExpress == true) {
                    it.nativeAd?.renderAdContainer(it.nativeAdView, null)
                } else {
                    it.adActivity?.let { act ->
                        NativeRenderHelper.render(
                            act,
                            it.nativeAd?.adMaterial, it.selfRenderView,
                            it.prepareInfo
                        )
                    }
                    it.nativeAd?.renderAdContainer(it.nativeAdView, it.selfRenderView)
                }
            } catch (e: Exception) {
                // A render exception is printed and reported as a failed load; the ad is not
                // prepared, shown or counted.
                e.printStackTrace()
                it.error = com.teltalor.sdk.loadAd.model.AdError("", "renderAd___" + e.message)
                return false
            }
            //监听广告事件
            if (it.nativeAd?.isNativeExpress != true) {
                //apk类型的广告必须需要设置该回调
                if (it.nativeAd?.adMaterial?.nativeAdInteractionType == 1
                    && it.prepareInfo?.ctaView != null && it.prepareInfo?.ctaView is TextView
                ) {
                    // Only an ad whose interaction type is 1 and whose call-to-action is a
                    // TextView gets a download listener, which receives that TextView through a
                    // Ref.
                    val ctaTextView = it.prepareInfo?.ctaView as TextView
                    it.nativeAd?.setAdDownloadListener(
                        DownloadProgressListener(
                            it,
                            Ref.ObjectRef<TextView>().apply { element = ctaTextView }
                        )
                    )
                }
            }
            //准备视图
            it.nativeAd?.prepare(it.nativeAdView, it.prepareInfo)
            // The view is made visible after prepare, and feedListener is then told it is shown.
            it.nativeAdView?.visibility = View.VISIBLE
            //回调
            it.feedListener?.onADShow(it.nativeAdView)
            // The ecpm is read in RMB cents; missing ad info adds 0.
            it.status =
                it.status + (it.nativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)
                    ?.toInt() ?: 0)
            // Clearing first leaves exactly one entry, priced the same as the amount added to
            // status.
            it.nativeAdViews.clear()
            it.nativeAdViews.add(
                NativeAdView(
                    it.nativeAdView,
                    it.nativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
                )
            )
            // True means the ad was rendered and prepared; false comes only from the render
            // exception above.
            return true
        }
    }

}
