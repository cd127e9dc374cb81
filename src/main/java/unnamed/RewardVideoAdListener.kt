/*
 * Handles reward video load results for a FanweiRewardVideo. On success it stores the ad and its
 * ecpm on the adapter, attaches a RewardVideoListener2 for playback events, and reports true. On
 * error it logs the failure and reports false.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class RewardVideoAdListener(
    private val adapter: FanweiRewardVideo,
    private val loadAd: LoadAd
) : PtgAdNative.RewardVideoAdListener {
    override fun onRewardVideoAdLoad(ad: PtgRewardVideoAd) {
        adapter.ad = ad
        // The Long ecpm is narrowed to Int with toInt, and a missing ecpm gives 0.
        adapter.status = (adapter.ad?.ecpm ?: 0L).toInt()
        AdUtils.logWarnWithAd(adapter.tag + "___onRewardVideoAdLoad" + if (AppConfig.testMode) "___cpm=" + adapter.status + "___" else {
            ""
        }, loadAd)
        // The interaction listener is attached before loadCallback runs, so a show started from
        // that callback already has it.
        adapter.ad?.setRewardAdInteractionListener(
            RewardVideoListener2(
                adapter,
                loadAd
            )
        )
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onError(error: AdError?) {
        AdUtils.logWarnWithAd(adapter.tag + "___onError___code=" + error?.errorCode + ",message=" + error?.message, loadAd)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onRewardVideoCached(ptgRewardVideoAd: PtgRewardVideoAd?) {
    }

}
