/*
 * Writes BeiZi reward video callbacks into a BeiZiRewardVideoAdapter. A load stores the ad's ecpm
 * as status before reporting true. A load failure stores an AdError carrying the SDK code as text
 * before reporting false. The show-time callbacks are logged and then forwarded, and each one is
 * skipped when the adapter has no listener.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.RewardedVideoAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Relays BeiZi reward-video events: load results to loadCallback, show events to listener.
 */
class BeiZiRewardVideoListener(
    private val owner: BeiZiRewardVideoAdapter, private val loadAd: LoadAd
) : RewardedVideoAdListener {
    override fun onRewardedVideoAdLoaded() {
        // A null rewardVideoAd gives status 0, and the load is still reported as a success.
        owner.status = owner.rewardVideoAd?.ecpm ?: 0
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoAdLoaded${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}", loadAd)
        owner.loadCallback.invoke(Pair.create(true, owner))
    }

    override fun onRewardedVideoAdFailedToLoad(code: Int) {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoAdFailedToLoad___code=$code", loadAd)
        // The message is fixed text from ErrorCodeEnum, not anything the SDK sent.
        owner.error = AdError(code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        owner.loadCallback.invoke(Pair.create(false, owner))
    }

    override fun onRewardedVideoAdShown() {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoAdShown", loadAd)
        owner.listener?.onShow()
    }

    override fun onRewardedVideoClick() {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onRewardedVideoComplete() {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoComplete", loadAd)
        owner.listener?.onVideoComplete()
    }

    override fun onRewarded() {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewarded", loadAd)
        owner.listener?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed() {
        AdUtils.logWarnWithAd("${owner.logTag}___onRewardedVideoAdClosed", loadAd)
        owner.listener?.onAdClose()
    }
}
