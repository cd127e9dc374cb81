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
        logWarnWithAd(CsjRewardVideo.getTag(rewardVideoAd) + "___onError___code=" + code + ",msg=" + message, loadAd)
        rewardVideoAd.error = AdError(code.toString(), message)
        rewardVideoAd.loadCallback?.invoke(Pair.create(false, rewardVideoAd))
    }

    /**
     * The parameter shadows the field, so the loader is reached through this.
     */
    override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
        // The ad is stored before the success callback so the receiver can use it at once.
        CsjRewardVideo.setAd(this.rewardVideoAd, rewardVideoAd)
        logWarnWithAd(CsjRewardVideo.getTag(this.rewardVideoAd) + "___onRewardVideoAdLoad", loadAd)
        this.rewardVideoAd.loadCallback?.invoke(Pair.create(true, this.rewardVideoAd))
    }

    /**
     * Both cached overloads only log. Readiness is reported at load, not when caching ends.
     */
    override fun onRewardVideoCached() {
        logWarnWithAd(CsjRewardVideo.getTag(rewardVideoAd) + "___onRewardVideoCached", loadAd)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        logWarnWithAd(CsjRewardVideo.getTag(rewardVideoAd) + "___onRewardVideoCached", loadAd)
    }


}
