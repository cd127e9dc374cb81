/*
 * Holds one SDK interstitial and its bidding reports: load creates InterstitialAd with an adapter
 * bound to this loader and starts the request, isAdReady and show then read that instance, and win
 * or loss results are sent to it as string-valued maps. load must run first, since it sets
 * activity, loadAd and ad, and every later call works through the ad reference that destroy2
 * clears.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.InterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loader for an interstitial backed by InterstitialAd. Load results reach loadCallback through
 * AdListenerAdapter, which is built in load().
 */
class BeiZiInterstitialAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var ad: InterstitialAd? = null
    var logTag = "loadInterstitial___BeiZi"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${ad?.isValid}", loadAd)
        // Yields true only when ad exists and the SDK reports it valid; a null ad gives false.
        return ad?.isValid == true && ad != null
    }

    /**
     * Needs the inherited activity. When it is null, nothing is shown and no error is raised.
     */
    override fun show() {
        val showActivity = activity
        if (showActivity != null) {
            ad?.showAd(showActivity)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = context as Activity
        this.loadAd = loadAd
        // Each call replaces ad with a new instance bound to a new adapter for this loadAd.
        ad = InterstitialAd(context, loadAd.codeId, AdListenerAdapter(this, loadAd), 5000L)
        ad?.loadAd()
    }


    override fun sendWinNotification(
        winBinddingData: BinddingData?,
        highBinddingData: BinddingData?
    ) {
        // "9999" stays when the high bidder's source code is null or matches none of the listed
        // SdkEnum entries; for example, a code equal to SdkEnum.TYPE_GDT.code gives "1012".
        var adnId = "9999"
        val bindingData = highBinddingData?.mAdLoad
        val code = bindingData?.adSource?.code
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
            adnId = "1013"
        } else if (code == SdkEnum.TYPE_GDT.code) {
            adnId = "1012"
        } else if (code == SdkEnum.TYPE_KS.code) {
            adnId = "1019"
        } else if (code == SdkEnum.TYPE_BD.code) {
            adnId = "1018"
        }

        val mapInfo = HashMap<String, Any>()
        // Both prices are turned into strings: winPrice from the winning data, highestLossPrice
        // from the high data.
        mapInfo["winPrice"] = getBiddingPrice(winBinddingData).toString()
        mapInfo["adnId"] = adnId
        mapInfo["highestLossPrice"] = getBiddingPrice(highBinddingData).toString()
        ad?.sendWinNotificationWithInfo(mapInfo)
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        // Same source-to-adnId mapping as the win report, applied to the single bidding entry
        // passed in.
        var adnId = "9999"
        val bindingData = binddingData?.mAdLoad

        val code = bindingData?.adSource?.code
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
            adnId = "1013"
        } else if (code == SdkEnum.TYPE_GDT.code) {
            adnId = "1012"
        } else if (code == SdkEnum.TYPE_KS.code) {
            adnId = "1019"
        } else if (code == SdkEnum.TYPE_BD.code) {
            adnId = "1018"
        }

        val mapInfo = HashMap<String, Any>()
        mapInfo["winPrice"] = getBiddingPrice(binddingData).toString()
        mapInfo["adnId"] = adnId
        // Every loss report carries the same fixed lossReason "999".
        mapInfo["lossReason"] = "999"
        ad?.sendLossNotificationWithInfo(mapInfo)
    }

    override fun destroy2() {
        // Destroys the SDK ad and drops the reference, so later show and bid notifications
        // do nothing.
        ad?.destroy()
        ad = null
    }
}
