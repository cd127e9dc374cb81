/*
 * Receives load and render callbacks for a reward video slot, storing the ad and its bid price on
 * the slot and reporting results. A load is reported to loadCallback as failed on onLoadFail, and
 * as succeeded only after onRenderSuccess, so an ad that loaded but did not render is never
 * reported ready. A render failure goes to the slot's listener through onShowFail instead.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobRewardLoadListener(
    private val rewardSlot: DomobRewardVideoAd,
    private val loadAd:LoadAd
) : DMRewardAdListener {
    override fun onLoadFail(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onLoadFail___code=${code},message=$message",loadAd)
        rewardSlot.error = AdError(code.toString(), message)
        rewardSlot.loadCallback?.invoke(Pair.create(false, rewardSlot))
    }

    override fun onLoadSuccess(ad: DMTemplateAd) {
        rewardSlot.rewardAd = ad
        // Status holds the bid price converted with toInt, or 0 when the ad or its price is null.
        rewardSlot.status = rewardSlot.rewardAd?.bidPrice?.toInt() ?: 0
        rewardSlot.rewardAd?.startRender()
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onLoadSuccess${if (AppConfig.getTestMode()) "___cpm=${rewardSlot.status}___" else ""}",loadAd)
    }

    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onRenderFail___code=${code},message=$message",loadAd)
        rewardSlot.listener?.onShowFail("onRenderFail___code=${code},message=$message")
    }

    override fun onRenderSuccess(ad: DMTemplateAd) {
        AdUtils.logWarnWithAd("${rewardSlot.logTag}___onRenderSuccess",loadAd)
        rewardSlot.loadCallback?.invoke(Pair.create(true, rewardSlot))
        rewardSlot.rewardAd?.setRewardAdListener(RewardEventListener(rewardSlot,loadAd))
    }
}
