/*
 * Wraps a Tencent GDT RewardVideoAD as a BaseAdLoader. load creates the ad with a
 * GdtRewardVideoListener and a mute flag, and attaches server-side verification options before
 * calling loadAD. Bidding results go to the SDK as maps. A win carries expectCostPrice and
 * highestLossPrice, filled by PriceMapFiller. A loss carries winPrice, lossReason and adnId.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtRewardVideoAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {

    var rewardVideoAd: RewardVideoAD? = null
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag: String? = "loadRewardVideo___GDT"
    /**
     * Chooses lossReason in sendLossNotification: true gives 1, while false or null gives 2.
     */
    var bidLost: Boolean? = false

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        activity = context as Activity
        // Only videoMuted == 1 mutes; 0 or any other value plays with sound.
        val muted = loadAd.videoMuted == 1
        rewardVideoAd = RewardVideoAD(
            activity, loadAd.codeId, GdtRewardVideoListener(this@GdtRewardVideoAdapter, loadAd), muted
        )
        val options = ServerSideVerificationOptions
            .Builder()
            .setUserId(loadAd.userId)
            .setCustomData(encryptRewardCallback(context))
            .build()
        // The options are set before loadAD, so the reward user id and custom data go with the
        // request.
        rewardVideoAd?.setServerSideVerificationOptions(options)
        rewardVideoAd?.loadAD()
    }

    override fun destroy2() {
        // This only drops the reference and calls no SDK method. Afterwards isAdReady returns
        // false and show does nothing.
        rewardVideoAd = null
    }

    override fun isAdReady(): Boolean {
        logWarnWithAd("${tag}___isReady=${rewardVideoAd?.isValid}", loadAd)
        return rewardVideoAd?.isValid == true && rewardVideoAd != null
    }

    override fun show() {
        rewardVideoAd?.showAD(activity)
    }

    override fun sendWinNotification(
            mineBiddingData: BinddingData?,
            secondBiddingData: BinddingData?
    ) {
        rewardVideoAd?.sendWinNotification(hashMapOf<String, Any>().apply {
            PriceMapFiller.putPrices(
                    mineBiddingData, this, "expectCostPrice", secondBiddingData, "highestLossPrice"
            )
        })
    }

    // 竞败通知，上报cpm
    override fun sendLossNotification(data: BinddingData?) {
        val map = hashMapOf<String, Any>().apply {
            put("winPrice", BaseAdLoader.getBiddingPrice(data))
            put("lossReason", if ((bidLost == true)) 1 else 2)
            // adnId is 2 if the winner is GDT with bindingType 1, and 1 if the winner is GDT
            // otherwise. It is 4 for any other source or for null data.
            put(
                    "adnId", if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
                if (data?.mAdLoad?.bindingType == 1) {
                    2
                } else {
                    1
                }
            } else {
                4
            }
            )
        }
        rewardVideoAd?.sendLossNotification(map)
        logWarnWithAd("${tag}___onBiddingFail: ${Gson().toJson(map)}", loadAd)
    }
}
