/*
 * Wraps an FLInterstitial built for an Activity: load sets activity and loadAd, builds the ad with
 * InterstitialAdListener2 for result events, and starts the request. Readiness, showing and
 * bidding results all go through interstitialAd, and destroy2 releases and nulls it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLInterstitial
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FunLinkInterstitialAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var interstitialAd: FLInterstitial? = null
    var logTag = "loadInterstitial___FunLink"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.isReady}", loadAd)
        // False when interstitialAd is null or the SDK says it is not ready.
        return interstitialAd?.isReady == true && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.show()
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.loadAd = loadAd
        interstitialAd = FLInterstitial.Builder(activity).setKey(loadAd.codeId).setInterstitialListener(InterstitialAdListener2(this, loadAd)).build()
        interstitialAd?.requestInterstitial()
    }

    override fun sendWinNotification(
        winBinddingData: BinddingData?,
        highBinddingData: BinddingData?
    ) {
        // A win uploads true with the winning price and the highest price from the high bidder.
        interstitialAd?.biddingResultUpload(
            true,
            getBiddingPrice(winBinddingData),
            getBiddingPrice(highBinddingData)
        )
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        // A loss uploads false with the winner's price and 0 as the third value.
        interstitialAd?.biddingResultUpload(false, getBiddingPrice(binddingData), 0)
    }

    override fun destroy2() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
