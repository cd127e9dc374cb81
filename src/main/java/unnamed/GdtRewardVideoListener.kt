/*
 * Forwards the reward-video SDK's callbacks to a GdtRewardVideoAdapter. Load success and errors
 * set the owner's status, bidLost and error fields and then go to its loadCallBack. Show, reward,
 * click, completion and close events go to the owner's listener. Every callback first writes a log
 * line tagged with the owner's tag.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class GdtRewardVideoListener(private val owner: GdtRewardVideoAdapter, private val ad: LoadAd) :
    RewardVideoADListener {
    override fun onADLoad() {
        // With bindingType 3, a missing or non-positive ecpm falls back to targetPrice: ecpm 0
        // with targetPrice 500 gives 500, and ecpm 800 gives 800. Any other binding keeps a
        // positive ecpm and otherwise uses 0.
        owner.status = when {
            owner.loadAd?.bindingType == 3 ->
                if ((owner.rewardVideoAd?.ecpm ?: 0) <= 0) owner.loadAd?.targetPrice ?: 0
                else owner.rewardVideoAd?.ecpm ?: 0
            (owner.rewardVideoAd?.ecpm ?: 0) > 0 -> owner.rewardVideoAd?.ecpm ?: 0
            else -> 0
        }
        
        // The cpm text is added only in test mode.
        AdUtils.logWarnWithAd("${owner.tag}___onADLoad${if(AppConfig.testMode)"___cpm=${owner.rewardVideoAd?.ecpm}___" else ""}",ad)
        // bidLost is set to true on a successful load and to false in onError.
        owner.bidLost = true
        owner.loadCallBack?.invoke(Pair(true, owner))
    }

    override fun onVideoCached() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoCached",ad)
    }

    override fun onADShow() {
        AdUtils.logWarnWithAd("${owner.tag}___onADShow",ad)

        owner.listener?.onShow()
    }

    override fun onADExpose() {
        AdUtils.logWarnWithAd("${owner.tag}___onADExpose",ad)

    }

    override fun onReward(map: Map<String, Any>?) {
        AdUtils.logWarnWithAd("${owner.tag}___onReward___广告激励发放=${Gson().toJson(map)}",ad)

        owner.listener?.onRewardVerify()
    }

    override fun onADClick() {
        AdUtils.logWarnWithAd("${owner.tag}___onADClick",ad)

        owner.listener?.onClick()
    }

    override fun onVideoComplete() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoComplete",ad)

        owner.listener?.onVideoComplete()
    }

    override fun onADClose() {
        AdUtils.logWarnWithAd("${owner.tag}___onADClose",ad)

        owner.listener?.onAdClose()
    }

    override fun onError(adError: AdError?) {
        AdUtils.logWarnWithAd("${owner.tag}___onError___code=${adError}___msg=${adError?.errorMsg}",ad)

        // Converts the SDK error into the model AdError; a null adError gives the code text "null"
        // and a null message.
        owner.error = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMsg)

        owner.bidLost = false
        owner.loadCallBack?.invoke(Pair(false, owner))
    }
}
