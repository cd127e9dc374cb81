/*
 * Loads and shows a TopOn splash ad for one slot and reports bidding outcomes to its ADX handler.
 * load must run first, because it sets activity, loadAd and splashAd. The listener it creates
 * drives loadCallBack, and show needs a container already set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.splashad.api.ATSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnSplashAd(var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var tag: String = "loadSplash___TopOn"
    var splashAd: ATSplashAd? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(tag + "___isReady=${splashAd?.isAdReady()}", loadAd)
        // The result is false when splashAd is null, because the safe call then yields null and
        // the elvis turns it into false.
        return (splashAd?.isAdReady() ?: false) && splashAd != null
    }

    override fun show() {
        // Without a container, show does nothing.
        container?.let {
            splashAd?.show(activity, it)
        }
    }

    fun load(act: Context,ad:LoadAd) {
        // A non-Activity context throws ClassCastException here.
        activity = act as Activity
        loadAd = ad
        val splashListener = AnythinkSplashListener(
            this,
            ad
        )
        splashAd = ATSplashAd(act, ad.codeId, splashListener)
        splashAd?.loadAd()

    }

    override fun sendLossNotification(pair: BinddingData?) {
        // If the ad status or its top ad info is unavailable, no notification is sent.
        val adxHandler = splashAd?.checkAdStatus()?.let {
            it.atTopAdInfo
        } ?: return
        val params: HashMap<String?, Any?> = HashMap<String?, Any?>()
        params["bidding_name"] = pair?.mAdLoad?.adSource?.name ?: ""
        // The bid price is divided by the USD-to-RMB rate when that rate is positive. For example,
        // 70 at a rate of 7 becomes 10. A non-positive rate leaves the price unconverted.
        var finalPrice = getBiddingPrice(pair).toDouble()
        val rate = ATSDKUtils.getUsdChangeToRmbRate()
        if (rate > 0) {
            finalPrice /= rate
        }

        adxHandler.adxHandler?.notifyLose(
            IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, finalPrice, params
        )

    }

    override fun sendWinNotification(realPair: BinddingData?, pair: BinddingData?) {
        val adxHandler = splashAd?.checkAdStatus()?.let {
            it.atTopAdInfo
        } ?: return
        val params: HashMap<String?, Any?> = HashMap<String?, Any?>()
        //赢的时候，当前最高价竞败所需出价
        var finalPrice2 = getBiddingPrice(pair).toDouble()
        val rate2 = ATSDKUtils.getUsdChangeToRmbRate()

        if (rate2 > 0) {
            finalPrice2 /= rate2
        }
        // The competing bid is sent, converted the same way as for a loss, as second_price
        // together with that source's name.
        params["second_price"] = finalPrice2
        params["bidding_name"] = pair?.mAdLoad?.adSource?.name ?: ""
        adxHandler.adxHandler?.notifyWin(params)
    }

    override fun destroy2() {
        // Only the reference is dropped here, and no SDK destroy call is made.
        splashAd = null
    }

}
