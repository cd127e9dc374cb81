/*
 * Loads and shows one interstitial ad through the Meishu SDK. loadInterstitial stores loadAd and
 * the Activity, builds a full-screen slot for a single ad, and starts the load with a
 * MeishuInterstitialListener. The loss and win bidding notifications send price maps to the held
 * ad. destroy2 releases the loader and clears the ad, which makes isAdReady false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class MsInterstitialAd(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit) = mLoadCallBack
    var logTag = "loadInterstitial___Ms"

    private var interstitialLoader: InterstitialAdEventLoader? = null
    var interstitialAd: InterstitialAd? = null

    var loadActivity: Activity? = null

    override fun isAdReady(): Boolean {
        return interstitialAd != null
    }

    override fun show() {
        // Uses the base-class activity field set in loadInterstitial, so showing needs a prior
        // load.
        interstitialAd?.showAd(activity)
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        val map = HashMap<String, Any>()
        // winPrice comes from the winning bid. lossReason and adnId are fixed values sent with
        // every loss report.
        map["winPrice"] = getBiddingPrice(winBiddingData) //竞胜价格
        map["lossReason"] = 10001 //竞败原因
        map["adnId"] = 2 //竞败信息

        interstitialAd?.sendLossNotification(map)
    }

    override fun sendWinNotification(
        loseBiddingData: BinddingData?,
        winBiddingData: BinddingData?
    ) {
        val map = HashMap<String, Any?>()
        // expectCostPrice and highestLossPrice come from the losing and winning bids.
        map["expectCostPrice"] = getBiddingPrice(loseBiddingData)
        map["highestLossPrice"] = getBiddingPrice(winBiddingData)
        interstitialAd?.sendWinNotification(map)
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException for a non-Activity context.
        loadActivity = context as Activity
        activity = loadActivity

        this.loadAd = loadAd
        // A null codeId becomes an empty pid. The slot covers the screen width and the full pixel
        // height.
        val adSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setFetchCount(1)
            .setWidth(AdUtils.getScreenWidth(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()

        interstitialLoader = InterstitialAdEventLoader(context, adSlot, MeishuInterstitialListener(this, loadAd))
        interstitialLoader?.loadAd()
    }

    override fun destroy2() {
        // The loader is destroyed before both references are dropped. Clearing interstitialAd also
        // stops the notifications from sending.
        interstitialLoader?.destroy()
        interstitialLoader = null
        interstitialAd = null
    }

}
