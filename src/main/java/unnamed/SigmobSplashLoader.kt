/*
 * Loads and shows one Sigmob splash ad, keeping it in splashAd. SplashAdListener3 receives the
 * load events. The win and loss notices report prices to that same ad. destroy2 clears the ad,
 * after which readiness is false and the other calls do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdBiddingLossReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobSplashLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    private var context: Context? = null
    var splashAd: WindSplashAD? = null
    var logTag = "loadSplash___Sigmob"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${splashAd?.isReady}", loadAd)
        // Elvis binds tighter than &&, so this is true only when splashAd exists and reports
        // ready.
        return splashAd?.isReady ?: false && splashAd != null
    }

    /**
     * Nothing is shown when container is null.
     */
    override fun show() {
        container?.let {
            splashAd?.show(it)
        }
    }

    fun load(con: Context, loadADInfo: LoadAd) {
        context = con
        loadAd = loadADInfo
        // A new splash ad replaces any earlier one without destroying it first.
        loadAd?.let {
            val windSplashAdRequest =
                WindSplashAdRequest(it.codeId, "", null)
            // The request keeps the ad from hiding itself and sets a fetch delay of 5.
            windSplashAdRequest.disableAutoHideAd = true
            windSplashAdRequest.fetchDelay = 5
            splashAd = WindSplashAD(windSplashAdRequest, SplashAdListener3(this, loadADInfo))
            splashAd?.loadAd()
        }
    }

    /**
     * Reports a low-price loss to Sigmob, using the winning bid's price and its network id as the
     * auction price.
     */
    override fun sendLossNotification(ad: BinddingData?) {
        val mapLoss: MutableMap<String, Any> = HashMap()
        mapLoss["AUCTION_PRICE"] = getBiddingPrice(ad)
        mapLoss["CURRENCY"] = "CNY"
        mapLoss["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
        // Sigmob itself maps to "1". Unlisted sources and a null ad map to "10001".
        when (ad?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->
                mapLoss["ADN_ID"] = "2"
            SdkEnum.TYPE_GDT.code ->
                mapLoss["ADN_ID"] = "3"
            SdkEnum.TYPE_KS.code ->
                mapLoss["ADN_ID"] = "4"
            SdkEnum.TYPE_BD.code ->
                mapLoss["ADN_ID"] = "5"
            SdkEnum.TYPE_SigMob.code ->
                mapLoss["ADN_ID"] = "1"
            else -> mapLoss["ADN_ID"] = "10001"
        }
        splashAd?.sendLossNotificationWithInfo(mapLoss)
    }

    /**
     * Reports this loader's own price as the auction price and bestWinner's price as the highest
     * losing price.
     */
    override fun sendWinNotification(ad: BinddingData?, bestWinner: BinddingData?) {
        val map: MutableMap<String, Any> = HashMap()
        map["AUCTION_PRICE"] = getBiddingPrice(ad)
        map["HIGHEST_LOSS_PRICE"] = getBiddingPrice(bestWinner)
        map["CURRENCY"] = "CNY"
        splashAd?.sendWinNotificationWithInfo(map)
    }

    override fun destroy2() {
        splashAd?.destroy()
        // Nulling the ad makes isAdReady return false and turns later show or notification calls
        // into no-ops.
        splashAd = null
    }
}
