/*
 * Loads and shows a JuTui rewarded video as a BaseAdLoader. load builds a JuTuiAdSlot, creates the
 * ad with a JuTuiRewardListenerAdapter as its listener and starts loading. Bid results go through
 * biddingAdData, which this file never assigns.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jutui.ads.core.JuTuiAdSlot
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.jutui.ads.core.reward.JuTuiRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JuTuiRewardVideoLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {

    var rewardVideoAd: JuTuiRewardVideoAd? = null
    var context: Context? = null
    val logTag = "loadRewardVideo___JuT"
    var biddingAdData: IJuTuiBiddingAdData? = null
    val loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    override fun sendLossNotification(data: BinddingData?) {
        // Reports the loss with the PRICE_FILTER reason and the price taken from data.
        biddingAdData?.notifyLoss(getBiddingPrice(data), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }


    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=" + rewardVideoAd?.isValid, loadAd)
        // The ad is ready only when the SDK reports it as valid.
        return (rewardVideoAd?.isValid == true && rewardVideoAd != null)
    }

    override fun show() {
        // Nothing is shown when there is no activity.
        activity?.let {
            rewardVideoAd?.show(it)
        }

    }

    fun load(context: Context, loadAd: LoadAd) {
        // load stores a plain Context, not an activity, so show depends on activity being set
        // elsewhere.
        this.context = context
        this.loadAd = loadAd

        val slot = JuTuiAdSlot.Builder().setSlotId(loadAd.codeId).setAdType(18).setMuted(this.loadAd?.videoMuted == 1).build()
        rewardVideoAd = JuTuiRewardVideoAd(context, slot, JuTuiRewardListenerAdapter(this, loadAd))
        rewardVideoAd?.loadAd()
    }

    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        // The win price comes from the first argument, unlike the interstitial loader, which uses
        // data1.
        biddingAdData?.notifyWin(getBiddingPrice(data))
    }

    override fun destroy2() {
        rewardVideoAd?.destroy()
        rewardVideoAd = null
    }

}
