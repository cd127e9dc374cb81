/*
 * Adapts a reward video load listener to CsjRewardVideo. Errors set error, a load stores the ad,
 * and each outcome reports a success Pair through mLoadCallBack. Both cache events only log.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import android.util.Pair

class RewardVideoAdListener2(
    private val rewardVideoAd: CsjRewardVideo,
    private val loadAd: LoadAd
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        logWarnWithAd(rewardVideoAd.tag + "___onError___code=" + code + ",msg=" + message, loadAd)
        rewardVideoAd.error = AdError(code.toString(), message)
        rewardVideoAd.mLoadCallBack.invoke(Pair.create(false, rewardVideoAd))
    }

    override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
        // The parameter shadows the property, so this. is needed to reach the loader; success is
        // reported even when the loaded ad is null.
        this.rewardVideoAd.ad = rewardVideoAd
        logWarnWithAd(this.rewardVideoAd.tag + "___onRewardVideoAdLoad", loadAd)
        this.rewardVideoAd.mLoadCallBack.invoke(Pair.create(true, this.rewardVideoAd))
    }

    override fun onRewardVideoCached() {
        logWarnWithAd(rewardVideoAd.tag + "___onRewardVideoCached", loadAd)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        logWarnWithAd(rewardVideoAd.tag + "___onRewardVideoCached", loadAd)
    }


}
