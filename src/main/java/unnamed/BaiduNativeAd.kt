/*
 * Wraps a Baidu native feed ad as a BaseAdLoader. loadFeedAd2 stores the context and LoadAd, then
 * asks BaiduNativeManager for a feed ad. The result goes to a BaiduFeedAdListener that is handed
 * this loader. Readiness depends on nativeResponse being set, and show passes the activity, the
 * position type and the matching container view to showHelper. Bidding outcomes are reported
 * through nativeResponse as parameter maps, and destroy2 drops the response and every container
 * view.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduNativeAd(mLoadCallBack: (data: Pair<@ParameterName(name = "isSuccess") Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var nativeManager: BaiduNativeManager? = null
    internal var nativeResponse: NativeResponse? = null
    private var context: Context? = null
    internal var showHelper: BaiduNativeAdWrapper? = null
    internal var splashContainer: SplashAdView? = null
    internal var interactionContainer: View? = null
    internal var bannerContainer: View? = null
    internal val logTag: String = "loadFeedAd___CustomAd___Bd"
    val loadCallback: (data: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    /**
     * Ready only when a response exists and the SDK reports it ready for the stored context, which
     * is assigned only in loadFeedAd2.
     */
    override fun isAdReady(): Boolean {
        return nativeResponse != null && nativeResponse!!.isReady(context)
    }

    override fun show() {
        // Nothing is shown until both the activity and showHelper are set; this class never
        // assigns showHelper itself.
        if (activity == null || showHelper == null) {
            return
        }
        // A missing position type becomes 0. A type matching none of splash, interaction or banner
        // gives a null view, which is still passed to showHelper.
        var type: Int = loadAd?.targetPositionType ?: 0
        val view = when (loadAd?.targetPositionType) {
            PostionEnum.TYPE_splash.code -> {
                splashContainer
            }

            PostionEnum.TYPE_interaction.code -> {
                interactionContainer
            }

            PostionEnum.TYPE_banner.code -> {
                bannerContainer
            }

            else -> {
                null
            }
        }
        showHelper?.showAd(activity!!, type, view, container)
    }

    override fun destroy2() {
        nativeResponse = null
        interactionContainer = null
        splashContainer = null
        bannerContainer = null
    }

    override fun sendWinNotification(binddingData: BinddingData?, otherDate: BinddingData?) {
        val biddingParams = linkedMapOf<String, Any>()
        // A non-positive price from the other bid falls back to 1, so a price of 0 is sent as ecpm
        // 1.
        val finalPrice = if (getBiddingPrice(otherDate) > 0) getBiddingPrice(otherDate) else 1
        biddingParams["ecpm"] = finalPrice
        // 对方广告源对应的 adn 编号
        when (otherDate?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                biddingParams["adn"] = 1
            }

            SdkEnum.TYPE_GDT.code -> {
                biddingParams["adn"] = 2
            }

            SdkEnum.TYPE_KS.code -> {
                biddingParams["adn"] = 3
            }

            SdkEnum.TYPE_SigMob.code -> {
                biddingParams["adn"] = 4
            }

            SdkEnum.TYPE_TopOnSDK.code -> {
                biddingParams["adn"] = 5
            }

            SdkEnum.TYPE_BD.code -> {
                biddingParams["adn"] = 9
            }

            else -> {
                biddingParams["adn"] = 10
            }
        }
        // The win report carries fixed ad_t 1 and bid_t 3, with ad_time in whole seconds since the
        // epoch.
        biddingParams["ad_t"] = 1
        biddingParams["ad_time"] = System.currentTimeMillis() / 1000
        biddingParams["bid_t"] = 3
        val successCallback = BaiduBiddingListener2(this)
        nativeResponse?.biddingSuccess(biddingParams, successCallback)
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        val biddingParams = linkedMapOf<String, Any>()
        // 最终竞胜方
        biddingParams["ecpm"] =
            if (getBiddingPrice(binddingData) > 0) getBiddingPrice(binddingData) else 1 // 最终竞胜方的竞价
        // 竞胜方广告源对应的 adn 编号
        when (binddingData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                biddingParams["adn"] = 1
            }

            SdkEnum.TYPE_GDT.code -> {
                biddingParams["adn"] = 2
            }

            SdkEnum.TYPE_KS.code -> {
                biddingParams["adn"] = 3
            }

            SdkEnum.TYPE_SigMob.code -> {
                biddingParams["adn"] = 4
            }

            SdkEnum.TYPE_TopOnSDK.code -> {
                biddingParams["adn"] = 5
            }

            SdkEnum.TYPE_BD.code -> {
                biddingParams["adn"] = 9
            }

            else -> {
                biddingParams["adn"] = 10
            }
        }
        // The loss report uses the same adn mapping as the win report, but ad_t 7, a fixed reason
        // "203", and is_s and is_c set to 2.
        biddingParams["ad_t"] = 7
        biddingParams["ad_time"] = System.currentTimeMillis() / 1000
        biddingParams["bid_t"] = 3
        biddingParams["reason"] = "203"
        biddingParams["is_s"] = 2
        biddingParams["is_c"] = 2
        val loseCallback = BaiduBiddingListener2(this)
        nativeResponse?.biddingFail(biddingParams, loseCallback)
    }

    fun loadFeedAd2(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        // A null codeId is sent as an empty string.
        nativeManager = BaiduNativeManager(context, loadAd.codeId ?: "", true, 5000)
        // The listener receives this loader, the LoadAd and the context. The context must already
        // be stored, because isAdReady reads it.
        nativeManager?.loadFeedAd(null, BaiduFeedAdListener(this, loadAd, context))
    }

}
