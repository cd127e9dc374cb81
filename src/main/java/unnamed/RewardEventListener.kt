/*
 * Logs each DM reward video event under the loader's logTag and passes it to the matching callback
 * on the loader's listener. With no listener set, events are only logged.
 */
package unnamed

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards the DM reward video's show-time events to the loader's listener.
 */
class RewardEventListener(
    private val rewardSlot: DomobRewardVideoAd,
    private val loadAd: LoadAd
) : DMTemplateAd.RewardAdListener {
    override fun onAdShow() {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onAdShow", loadAd)
        rewardSlot.listener?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onAdClick", loadAd)
        rewardSlot.listener?.onClick()
    }

    override fun onVideoComplete() {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onVideoComplete", loadAd)
        rewardSlot.listener?.onVideoComplete()
    }

    /**
     * Forwarded as received; nothing here requires onVideoComplete to have fired first.
     */
    override fun onRewardVerify() {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onRewardVerify", loadAd)
        rewardSlot.listener?.onRewardVerify()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onAdClose", loadAd)
        rewardSlot.listener?.onAdClose()
    }
}
