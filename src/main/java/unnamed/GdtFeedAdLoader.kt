/*
 * Loads express feed ads through NativeExpressAD and passes bidding results to the ad views it
 * holds. loadFeedAd stores the context and LoadAd, builds video options from loadAd.videoMuted and
 * hands results to a GdtFeedExpressListener. Views kept in adViews all receive the same win or
 * loss parameters, and destroy2 destroys them together. bindAdView attaches a negative-feedback
 * listener to a view, plus a media listener when its pattern type is 2.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtFeedAdLoader(private var mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) : BaseAdLoader() {
    private var nativeExpressAD: NativeExpressAD? = null
    private var context: Context? = null
    var logTag = "loadFeedAd___GDT"
    /**
     * Decides lossReason in sendLossNotification: 1 when true, 2 otherwise.
     */
    var bidLost = false

    /**
     * Views this loader owns; win and loss notices fan out to each one, and destroy2 destroys them
     * and then empties the list.
     */
    val adViews = mutableListOf<NativeExpressADView>()

    fun getLoadCallback(): Function1<Pair<Boolean, BaseAdLoader>, Unit> {
        return mLoadCallBack
    }

    /**
     * Returns true unconditionally, whether or not any view has loaded.
     */
    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun destroy2() {
        adViews.forEach { it.destroy() }
        adViews.clear()
    }

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.context = context
        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        val option = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(loadAd.videoMuted == 1)
            .setDetailPageMuted(loadAd.videoMuted == 1)
            .build()
        nativeExpressAD = NativeExpressAD(context, adSize, loadAd.codeId, GdtFeedExpressListener(this, loadAd))
        nativeExpressAD?.setVideoOption(option)
        // Requests loadAd.loadCount ads, or 1 when that is null.
        nativeExpressAD?.loadAD(loadAd.loadCount ?: 1)
    }

    override fun sendWinNotification(nextAdData: BinddingData?, curAdData: BinddingData?) {
        val winParams = HashMap<String, Any?>()
        PriceMapFiller.putPrices(nextAdData, winParams, "expectCostPrice", curAdData, "highestLossPrice")
        // One parameter map is built and shared by every view.
        adViews.forEach { it.sendWinNotification(winParams) }
    }

    override fun sendLossNotification(mCurAdData: BinddingData?) {
        val lossParams = HashMap<String, Any?>()
        lossParams["winPrice"] = BaseAdLoader.getBiddingPrice(mCurAdData)
        if (bidLost) {
            lossParams["lossReason"] = 1
        } else {
            lossParams["lossReason"] = 2
        }
        // adnId is 2 when the current winner is the TYPE_GDT source with bindingType 1, 1 for that
        // source with any other binding type, and 4 for any other source.
        if (mCurAdData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (mCurAdData?.mAdLoad != null && mCurAdData?.mAdLoad?.bindingType == 1) {
                lossParams["adnId"] = 2
            } else {
                lossParams["adnId"] = 1
            }
        } else {
            lossParams["adnId"] = 4
        }
        adViews.forEach { it.sendLossNotification(lossParams) }
    }

    /**
     * 为广告视图设置负反馈监听，视频广告另设置视频播放监听。
     *
     * @param nativeAdView GDT原生模板广告视图
     */
    fun bindAdView(nativeAdView: NativeExpressADView) {
        // 1. 绑定广告的不喜欢按钮，并对不喜欢的事件进行处理
        nativeAdView.setNegativeFeedbackListener(NegativeFeedbackListener2(this))

        // 2. 检查广告是否为视频广告（类型 2），并绑定MediaListener以处理视频播放相关的事件
        if (nativeAdView.boundData?.adPatternType == 2) {
            AdUtils.logWarnWithAd("${logTag}___设置视频播放监听", loadAd)
            nativeAdView.setMediaListener(QqNativeExpressMediaListener(this))
        }
    }
}
