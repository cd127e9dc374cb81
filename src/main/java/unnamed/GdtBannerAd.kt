/*
 * Loads a banner view for an Activity and places it in the inherited container at full screen
 * width. load creates UnifiedBannerView with BannerAdListener5 for load events, isAdReady asks the
 * view whether it is valid, and bid results go to the view as maps. destroy2 destroys and clears
 * the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtBannerAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var bannerView: UnifiedBannerView? = null
    var logTag = "loadBanner___GDT"
    /**
     * Nullable flag; null is treated like false when a loss is reported.
     */
    var bidLost: Boolean? = false

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = context as Activity
        AdUtils.logWarnWithAd("${logTag}___开始加载GDTBanner", loadAd)
        bannerView = UnifiedBannerView(
            activity,
            loadAd.codeId, BannerAdListener5(this, loadAd)
        )
        bannerView?.loadAD()
    }

    override fun show() {
        if (bannerView != null && container != null) {
            // Stays 0 by 0 when activity is null, which gives the banner a zero-size layout.
            val s: Point = Point()
            activity?.let {
                it.windowManager?.defaultDisplay?.getSize(s)
            }
            bannerView?.run {
                // Height is width divided by 6.4 and rounded; a 1080 px wide screen gives
                // round(168.75) = 169 px.
                val layoutParams = FrameLayout.LayoutParams(s.x, Math.round(s.x / 6.4f))
                container?.addView(this, layoutParams)
            }
        }
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${bannerView?.isValid}", loadAd)
        return bannerView?.isValid == true && bannerView != null
    }

    override fun sendWinNotification(
        winBinddingData: BinddingData?,
        highBinddingData: BinddingData?
    ) {
        val mapInfo = HashMap<String, Any>()
        // The map and the key names "expectCostPrice" and "highestLossPrice" are given to
        // PriceMapFiller before the map is sent.
        PriceMapFiller.putPrices(winBinddingData, mapInfo, "expectCostPrice", highBinddingData, "highestLossPrice")
        bannerView?.sendWinNotification(mapInfo)
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        val LOSS_REASON_BID = 1
        val LOSS_REASON_OTHER = 2
        val BINDING_TYPE_BIDDING = 1
        val mapInfo = HashMap<String, Any>()
        mapInfo["winPrice"] = getBiddingPrice(binddingData)
        // lossReason is 1 when bidLost is true, and 2 when it is false or null.
        if (bidLost ?: false) {
            mapInfo["lossReason"] = LOSS_REASON_BID
        } else {
            mapInfo["lossReason"] = LOSS_REASON_OTHER
        }
        // A TYPE_GDT winner gives adnId 2 when its bindingType is 1 and 1 otherwise; any other
        // source, or null, gives 4.
        if (binddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (binddingData?.mAdLoad?.bindingType == BINDING_TYPE_BIDDING) {
                mapInfo["adnId"] = LOSS_REASON_OTHER
            } else {
                mapInfo["adnId"] = LOSS_REASON_BID
            }
        } else {
            mapInfo["adnId"] = 4
        }
        bannerView?.sendLossNotification(mapInfo)
    }

    override fun destroy2() {
        bannerView?.destroy()
        bannerView = null
    }
}
