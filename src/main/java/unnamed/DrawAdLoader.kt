/*
 * Loads full-width, auto-height express feed ads through NativeExpressAD and reports bidding
 * outcomes to the views it holds. load stores the context and LoadAd, applies video options and
 * hands SDK events to a GdtFeedListener built with this loader. The loss, win and destroy2 methods
 * all iterate adViews, which this class only reads and clears. bindAdView attaches a complaint
 * listener to a view, and also a media listener when the view holds video.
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

class DrawAdLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    private var nativeExpressAd: NativeExpressAD? = null
    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {
    }

    private var context: Context? = null

    /**
     * Read by sendLossNotification: true sends lossReason 1, and false sends 2.
     */
    var lost = false

    val loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit) = mLoadCallBack

    var logTag = "loadDrawAd___GDT"

    override fun sendLossNotification(data: BinddingData?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["winPrice"] = getBiddingPrice(data)
        if (lost) {
            params["lossReason"] = 1
        } else {
            params["lossReason"] = 2
        }
        // adnId is 2 when the source is TYPE_GDT with bindingType 1, 1 for other TYPE_GDT binding
        // types, and 4 for any other source.
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data?.mAdLoad?.bindingType == 1) {
                params["adnId"] = 2
            } else {
                params["adnId"] = 1
            }
        } else {
            params["adnId"] = 4
        }
        adViews.forEach {
            it.sendLossNotification(params)
        }
    }

    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        val params: MutableMap<String, Any?> = HashMap()
        PriceMapFiller.putPrices(
            data, params, "expectCostPrice", data1, "highestLossPrice"
        )
        adViews.forEach {
            it.sendWinNotification(params)
        }
    }

    fun load(context: Context, mLoadAd: LoadAd) {
        loadAd = mLoadAd
        this.context = context
        val adsize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        // Muted state of the feed video and the detail page follows the ad config
        val videoOption = VideoOption.Builder().setAutoPlayPolicy(1)
            .setAutoPlayMuted(mLoadAd.videoMuted == 1).setDetailPageMuted(mLoadAd.videoMuted == 1)
            .build()
        nativeExpressAd = NativeExpressAD(
            this.context, adsize, mLoadAd.codeId, GdtFeedListener(
                this, mLoadAd
            )
        )
        nativeExpressAd?.setVideoOption(
            videoOption
        )
        // When loadCount is null, one ad is requested.
        nativeExpressAd?.loadAD(mLoadAd.loadCount?.toInt() ?: 1)
    }

    override fun destroy2() {
        adViews.forEach {
            it.destroy()
        }
        // Clearing after destroy keeps later notifications and destroy calls from reaching views
        // that are already destroyed.
        adViews.clear()
    }

    fun bindAdView(adView: NativeExpressADView) {
        adView.setNegativeFeedbackListener(ComplainListener(this))
        // Only views whose bound data has adPatternType 2 get a VideoListener2. All other views
        // get just the complaint listener.
        if (adView.boundData?.adPatternType == 2) {
            AdUtils.logWarnWithAd(logTag + "___设置视频播放监听", loadAd)
            adView.setMediaListener(VideoListener2(this))
        }
    }

    var adViews: MutableList<NativeExpressADView> = ArrayList()
}
