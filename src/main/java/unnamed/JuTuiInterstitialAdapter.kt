/*
 * Adapts a JuTui interstitial ad to BaseAdLoader. load builds a slot from the LoadAd and starts
 * loading with a listener that receives this adapter. Readiness and showing use the interstitial
 * object. Win and loss reports go through biddingData, which only setBiddingData assigns, so they
 * are skipped until it is called.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jutui.ads.core.JuTuiAdSlot
import com.jutui.ads.core.interstitial.JuTuiInterstitialAd
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JuTuiInterstitialAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    val adTag = "loadInterstitial___JuT"

    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit

    private var interstitialAd: JuTuiInterstitialAd? = null

    private lateinit var context: Context

    private var biddingData: IJuTuiBiddingAdData? = null

    init {
        this.loadCallback = mLoadCallBack
    }

    override fun sendLossNotification(loadAd: BinddingData?) {
        // Always reports the price-filter reason with an empty message, whatever the winning bid
        // was.
        biddingData?.notifyLoss(getBiddingPrice(loadAd), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${interstitialAd?.isValid}", loadAd)
        return interstitialAd?.isValid == true && interstitialAd != null
    }

    override fun show() {
        val currentActivity = activity
        // Nothing is shown while no Activity is available.
        if (currentActivity != null) {
            interstitialAd?.show(currentActivity)
        }
    }

    fun load(context: Context, ad: LoadAd) {
        this.context = context
        // loadAd must be stored first because the slot below reads videoMuted from it: 1 mutes,
        // and any other value, e.g. 0, leaves sound on.
        this.loadAd = ad
        var juTuiAdSlot =
            JuTuiAdSlot.Builder().setSlotId(ad.codeId)
                .setAdType(2)
                .setMuted(if (loadAd?.videoMuted == 1) true else false).build()

        interstitialAd =
            JuTuiInterstitialAd(context, juTuiAdSlot, InterstitialAdListener7(this, ad))
        interstitialAd?.loadAd()
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        biddingData?.notifyWin(getBiddingPrice(loadAd))
    }

    fun setBiddingData(biddingData: IJuTuiBiddingAdData?) {
        this.biddingData = biddingData
    }

    override fun destroy2() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

}
