/*
 * Wraps one TopOn interstitial. load creates the ad for the given code id and registers
 * InterstitialCallback with this loader; show later displays the ad on the Activity captured
 * during load. The bidding hooks look up the SDK's ad info and, when it is present, report the
 * outcome to its ADX handler with prices passed through toUsd.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.interstitial.api.ATInterstitial
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

/**
 * TopOn interstitial; load results and show events arrive through InterstitialCallback.
 */
class TopOnInterstitialAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    /**
     * Prefix for this loader's log lines.
     */
    var tag = "loadInterstitial___TopOn"

    var interstitialAd: ATInterstitial? = null

    /**
     * Initialised from the constructor argument; being a public var, it can be replaced after
     * construction.
     */
    var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity because show uses it later; any other context throws
        // ClassCastException here, before an ad is created.
        activity = context as Activity
        this.loadAd = loadAd
        interstitialAd = ATInterstitial(context, loadAd.codeId)
        // The listener is set before load is called, so it is in place when loading starts.
        interstitialAd?.setAdListener(InterstitialCallback(this, loadAd))
        interstitialAd?.load()
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${interstitialAd?.isAdReady}", loadAd)
        // A missing ad, before load or after destroy2, counts as not ready.
        return interstitialAd?.isAdReady == true
    }

    override fun show() {
        interstitialAd?.show(activity)
    }

    override fun sendLossNotification(winBindingData: BinddingData?) {
        // Both notifications do nothing unless the SDK reports ad info for the loaded ad.
        val atTopAdInfo = interstitialAd?.checkAdStatus()?.atTopAdInfo
        if (null != atTopAdInfo) {
            val content: HashMap<String, Any> = HashMap()
            content["bidding_name"] = winBindingData?.mAdLoad?.adSource?.name ?: ""
            atTopAdInfo.adxHandler?.notifyLose(
                IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                toUsd(getBiddingPrice(winBindingData).toDouble()),
                content
            )
        }
    }

    override fun sendWinNotification(winBindingData: BinddingData?, loseBindingData: BinddingData?) {
        val atTopAdInfo = interstitialAd?.checkAdStatus()?.atTopAdInfo
        if (null != atTopAdInfo) {
            val content: HashMap<String, Any> = HashMap()
            // On a win, the loser's converted price goes as the second price; a missing source
            // name becomes an empty string.
            content["second_price"] = toUsd(getBiddingPrice(loseBindingData).toDouble())
            content["bidding_name"] = loseBindingData?.mAdLoad?.adSource?.name ?: ""
            atTopAdInfo.adxHandler?.notifyWin(content)
        }
    }

    /**
     * Divides the price by the SDK's exchange rate, so 70.0 at a rate of 7.0 gives 10.0. A rate of
     * zero or below leaves the price unchanged and avoids a division by zero.
     */
    private fun toUsd(price: Double): Double {
        val rate = ATSDKUtils.getUsdChangeToRmbRate()
        return if (rate > 0) price / rate else price
    }

    override fun destroy2() {
        // Only clears the reference; afterwards isAdReady returns false and show does nothing.
        interstitialAd = null
    }
}
