/*
 * Wraps a Sigmob interstitial behind BaseAdLoader. load casts the context to an Activity, builds a
 * request from the code id, creates the ad, attaches WindInterstitialListener and then starts
 * loading. isAdReady needs a non-null ad that the SDK reports ready. Bidding results go back to
 * the SDK as key-value maps whose prices come from getBiddingPrice and whose currency is CNY.
 * destroy2 releases the SDK ad and clears the reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobInterstitial(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader(){
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var hostActivity: Activity? = null
    var ad: WindNewInterstitialAd? = null
    var tag = "loadInterstitial___Sigmob"

    override fun isAdReady(): Boolean {
        logWarnWithAd(tag+"___isReady=${ad?.isReady}", loadAd)
        // A null ad yields false through the elvis fallback.
        return (ad?.isReady?:false)&&ad!=null
    }

    override fun show() {
        // No activity is passed to show.
        ad?.show(null)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when the context is not an Activity.
        hostActivity = context as Activity
        this.loadAd = loadAd
        val windRequest = WindNewInterstitialAdRequest(
            loadAd.codeId,
            "",
            null
        )
        ad = WindNewInterstitialAd(windRequest)
        // The listener is attached before loadAd so no load callback is missed.
        ad?.setWindNewInterstitialAdListener(WindInterstitialListener(this, loadAd))
        ad?.loadAd()
    }

    override fun sendLossNotification(data: BinddingData?) {
        val loss_info  : HashMap<String,Any?> = HashMap()
        loss_info["AUCTION_PRICE"] = getBiddingPrice(data)
        loss_info["CURRENCY"] = "CNY"

        // The loss reason is always low price, whatever the winning network is.
        loss_info["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode()

        // CSJ and GroMore share "2"; an unknown or missing source falls back to "10001".
        val adnID = when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> "2"
            SdkEnum.TYPE_CSJ_GroMore.code -> "2"
            SdkEnum.TYPE_GDT.code -> "3"
            SdkEnum.TYPE_KS.code -> "4"
            SdkEnum.TYPE_BD.code -> "5"
            SdkEnum.TYPE_SigMob.code -> "1"
            else -> {
                "10001"
            }
        }
        loss_info["ADN_ID"] = adnID

        ad?.sendLossNotificationWithInfo(loss_info)
    }

    override fun sendWinNotification(winData: BinddingData?, loseData: BinddingData?) {
        val win_loss_info  : HashMap<String,Any?> = HashMap()
        win_loss_info["AUCTION_PRICE"] = getBiddingPrice(winData)
        // The highest losing price comes from loseData; null data is left to getBiddingPrice.
        win_loss_info["HIGHEST_LOSS_PRICE"] = getBiddingPrice(loseData)
        win_loss_info["CURRENCY"] = "CNY"

        ad?.sendWinNotificationWithInfo(win_loss_info)
    }

    override fun destroy2() {
        ad?.destroy()
        ad = null
    }
}
