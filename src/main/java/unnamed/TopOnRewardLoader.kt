/*
 * Loads one rewarded video from the TopOn SDK and wraps it as a BaseAdLoader. loadRewardVideo must
 * run first, because it sets the activity, loadAd and rewardVideoAd that isAdReady, show and the
 * bidding notifications use. Win and loss results are reported to the SDK's adx handler. Prices
 * from getBiddingPrice are converted with the SDK's USD-to-RMB rate before they are sent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class TopOnRewardLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var logTag = "loadRewardVideo___TopOn"

    var rewardVideoAd: ATRewardVideoAd? = null

    /**
     * Holds the constructor's callback as a mutable property; this class never invokes it itself.
     */
    var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        // The context must be an Activity: any other Context throws ClassCastException here. The
        // cast activity is the one show later uses.
        activity = context as Activity
        this.loadAd = loadAd
        rewardVideoAd = ATRewardVideoAd(context, loadAd.codeId)
        val loadParams: MutableMap<String, Any> = HashMap()
        // A missing userId is sent as an empty string, not left out.
        loadParams["user_id"] = loadAd.userId ?: ""
        loadParams["user_custom_data"] = encryptRewardCallback(context)
        rewardVideoAd?.setLocalExtra(loadParams)
        rewardVideoAd?.setAdListener(RewardVideoAdListener3(this, loadAd))
        // The load result arrives through RewardVideoAdListener3, not through a return value.
        rewardVideoAd?.load()
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${rewardVideoAd?.isAdReady}", loadAd)
        // This is false before loading, after destroy2, and whenever the SDK reports not ready.
        return rewardVideoAd?.isAdReady == true && rewardVideoAd != null
    }

    override fun show() {
        rewardVideoAd?.show(activity)
    }

    override fun sendLossNotification(winBindingData: BinddingData?) {
        // Nothing is sent unless the SDK still reports top ad info for this ad.
        val atTopAdInfo = rewardVideoAd?.checkAdStatus()?.atTopAdInfo
        if (null != atTopAdInfo) {
            val content2: HashMap<String, Any> = HashMap()
            content2["bidding_name"] = winBindingData?.mAdLoad?.adSource?.name?:""
            // The price is divided by the rate only when the rate is positive, otherwise it is
            // sent as is. For example, a price of 70 at a rate of 7 is sent as 10.0.
            atTopAdInfo.adxHandler?.notifyLose(
                IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                if (ATSDKUtils.getUsdChangeToRmbRate() > 0) (getBiddingPrice(winBindingData).toDouble() / ATSDKUtils.getUsdChangeToRmbRate()) else getBiddingPrice(winBindingData).toDouble(),
                content2
            )
        }
    }

    override fun sendWinNotification(winBindingData: BinddingData?, loseBindingData: BinddingData?) {
        val atTopAdInfo = rewardVideoAd?.checkAdStatus()?.atTopAdInfo
        if (null != atTopAdInfo) {
            val content2: HashMap<String, Any> = HashMap()
            // The second price is the loser's bid, converted with the same rate rule as the loss
            // price.
            content2["second_price"] = if (ATSDKUtils.getUsdChangeToRmbRate() > 0) (getBiddingPrice(loseBindingData).toDouble() / ATSDKUtils.getUsdChangeToRmbRate()) else getBiddingPrice(loseBindingData).toDouble()
            content2["bidding_name"] = loseBindingData?.mAdLoad?.adSource?.name?:""
            atTopAdInfo.adxHandler?.notifyWin(content2)
        }
    }

    override fun destroy2() {
        // Only the reference is dropped, so later isAdReady returns false and show and the
        // notifications do nothing.
        rewardVideoAd = null
    }
}
