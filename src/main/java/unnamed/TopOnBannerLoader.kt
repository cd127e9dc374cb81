/*
 * Loads a TopOn banner as one BaseAdLoader in a bidding flow and places its view in container.
 * loadBanner creates the ATBannerView, attaches an AtBannerListenerImpl and starts loading, and
 * every other method acts on that view. Bid results reach TopOn only through the ADX handler of
 * the top ad info, with prices converted from RMB before sending.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnBannerLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var bannerView: ATBannerView? = null
    private var hostActivity: Activity? = null
    var logTag = "loadBanner___TopOn"

    override fun isAdReady(): Boolean {
        // The loader counts as ready as soon as a view exists, even if loading failed.
        return bannerView != null
    }

    override fun show() {
        // Earlier views are removed so the container holds only this banner.
        container?.removeAllViews()
        container?.addView(bannerView)
    }

    override fun sendLossNotification(loss: BinddingData?) {
        // No loss is reported when there is no status, no top ad info or no ADX handler.
        bannerView?.checkAdStatus()?.atTopAdInfo?.let {
            val reporter = HashMap<String, Any>()
            reporter.put("bidding_name", loss?.mAdLoad?.adSource?.name ?: "")
            val aTAdxHandler = it.adxHandler
            if (aTAdxHandler != null) {
                val price = getBiddingPrice(loss).toDouble()
                // TopOn expects the price in USD
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                aTAdxHandler.notifyLose(
                    IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                    if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price,
                    reporter
                )
            }
        }
    }

    override fun sendWinNotification(win: BinddingData?, second: BinddingData?) {
        bannerView?.checkAdStatus()?.atTopAdInfo?.let {
            val price = getBiddingPrice(second).toDouble()
            val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            val reporter = HashMap<String, Any>().apply {
                // The second price goes through the same RMB-to-USD conversion as the loss notice.
                put("second_price", if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price)
                put("bidding_name", second?.mAdLoad?.adSource?.name ?: "")
            }
            val aTAdxHandler = it.adxHandler
            // Nothing is sent when the ad has no ADX handler.
            aTAdxHandler?.notifyWin(reporter)
        }
    }

    override fun destroy2() {
        bannerView?.destroy()
        bannerView = null
    }

    fun loadBanner(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless context is an Activity.
        hostActivity = context as Activity
        this.loadAd = loadAd
        bannerView = ATBannerView(context)
        bannerView?.setPlacementId(loadAd.codeId)
        bannerView?.setBannerAdListener(AtBannerListenerImpl(this, loadAd))
        bannerView?.loadAd()
    }
}
