/*
 * Forwards reward video load results to the owning HxRewardLoader. A load error stores the SDK
 * code and message in owner.error and reports failure. A success sets owner.status from the adInfo
 * eCPM, attaches an interaction listener and reports success.
 */
package unnamed

import android.util.Pair
import com.huanxiao.sdk.api.AdError
import com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAd
import com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

internal class HxRewardLoadListener(
    private val owner: HxRewardLoader,
    private val loadAd3: LoadAd
) : HXRewardVideoAdListener {

    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarnWithAd(
            "${owner.tag}___onAdLoadError___code=${error?.code},message=${error?.msg}",
            loadAd3
        )
        // The name is written out in full because the imported AdError is the SDK's own type.
        owner.error =
            com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        owner.loadCallBack?.invoke(Pair.create(false, owner))
    }

    override fun onAdLoadSuccess(ad: HXRewardVideoAd?) {
        // A missing adInfo or eCPM gives status 0. The round trip through Double does not change
        // the Int.
        owner.status = (owner.adInfo?.ecpm?.toInt() ?: 0).toDouble().toInt()
        AdUtils.logWarnWithAd(
            "${owner.tag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",
            loadAd3
        )
        // The interaction listener is attached before success is reported, so that events during
        // showing reach the owner.
        ad?.setInteractionListener(HxRewardVideoListener(owner, loadAd3))
        owner.loadCallBack?.invoke(Pair.create(true, owner))
    }
}
