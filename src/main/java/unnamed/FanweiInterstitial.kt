/*
 * Wraps a PtgAdSdk interstitial behind BaseAdLoader and reports bidding results back to that SDK.
 * load builds a slot from the code id and hands InteractionAdEventForwarder this loader and the
 * request. isAdReady needs both a non-null ad and the SDK's own ready flag. show needs a non-null
 * activity. Win and loss notifications turn BinddingData into prices through getBiddingPrice, and
 * a loss also names the winner's network.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class FanweiInterstitial(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var ad: PtgInteractionAd? = null
    var context: Context? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag = "loadInterstitial___Fanwei"

    override fun isAdReady(): Boolean {
        logWarnWithAd("${tag}___isReady=${ad?.isReady}", loadAd)
        // A null ad yields false through the elvis fallback.
        return (ad?.isReady ?: false) && ad != null
    }

    override fun show() {
        activity?.let {
            ad?.showInteractionAd(it)
        }
    }

    override fun sendLossNotification(data: BinddingData?) {
        val reason = AdBidLossReason()
        // The loss code is "1001" only when the winner is a MiPai source; any other winner, or
        // null data, gives "1002".
        reason.setLossCode(
            if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code
            )"1001" else "1002"
        )
        // Maps the winning source to a fixed network id; CSJ and GroMore share "101", and an
        // unknown or missing source gives "-1".
        reason.setWinAdnId(
            when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code -> "101"
                SdkEnum.TYPE_CSJ_GroMore.code -> "101"
                SdkEnum.TYPE_GDT.code -> "102"
                SdkEnum.TYPE_BD.code -> "103"
                SdkEnum.TYPE_KS.code -> "104"
                SdkEnum.TYPE_SigMob.code -> "110"
                else -> "-1"
            }
        )
        // The price reported here is the winner's, taken from the same data.
        reason.setWinPrice(getBiddingPrice(data))

        ad?.notifyBidLoss(reason)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val slot = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .build()
        PtgAdSdk.get().loadInteractionExpressAd(
            context,
            slot,
            InteractionAdEventForwarder(this, loadAd)
        )
    }

    override fun sendWinNotification(winData: BinddingData?, loseData: BinddingData?) {
        // Passes the winning price first, then the price of the best loser.
        ad?.notifyBidWin(getBiddingPrice(winData), getBiddingPrice(loseData))
    }

    override fun destroy2() {
        // The SDK object is destroyed before the reference is dropped, so a later isAdReady
        // returns false.
        ad?.destroy()
        ad = null
    }
}
