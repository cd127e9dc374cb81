/*
 * Meishu reward video load listener for a MeishuRewardVideoLoader. onLoadFail stores an AdError
 * and reports false. onLoadSuccess stores the ad, sets status to its price and reports true.
 * onRenderSuccess attaches interaction and media listeners. onAdFail goes to FailureReporter
 * through the loader's listener, not to loadCallback.
 */
package unnamed

import android.util.Log
import android.util.Pair
import com.meishu.sdk.core.ad.reward.RewardAdLoadListener
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoLoadListener(val rewardLoader: MeishuRewardVideoLoader, val loadAd: LoadAd) : RewardAdLoadListener {
    override fun onAdFail(ad: Any?, error: AdError?, adType: Int) {
        // The cast passes for null but throws ClassCastException for any other type. After it, ad
        // is smart-cast.
        ad as RewardVideoAd?
        AdUtils.logWarnWithAd(rewardLoader.logTag + "___onAdFail___code=${error?.code},msg=${error?.message}", loadAd)
        // Reports only when a listener is set. A missing error message is passed as null.
        rewardLoader.listener?.let { FailureReporter.reportFailure(StringBuilder(rewardLoader.logTag + "___onAdFail___code=${error?.code},msg="), error?.message ?: null, it) }
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd(rewardLoader.logTag + "___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        rewardLoader.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        rewardLoader.loadCallback?.invoke(Pair.create(false, rewardLoader))
    }

    override fun onLoadSuccess(ad: Any?) {
        ad as RewardVideoAd?
        AdUtils.logWarnWithAd(rewardLoader.logTag + "___onLoadSuccess", loadAd)
        rewardLoader.rewardVideoAd = ad
        // A price of 150 gives status 150. A null ad, data or price gives 0.
        rewardLoader.status = ad?.data?.price ?: 0
        rewardLoader.loadCallback?.invoke(Pair.create(true, rewardLoader))
    }

    override fun onRenderSuccess(ad: Any?) {
        ad as RewardVideoAd?
        Log.e("请求美数广告", "请求成功渲染成功回调")
        AdUtils.logWarnWithAd(rewardLoader.logTag + "___onRenderSuccess", loadAd)
        // Listeners go on the ad stored by onLoadSuccess, not on this callback's argument. If
        // nothing is stored yet, both calls are skipped.
        rewardLoader.rewardVideoAd?.setInteractionListener(RewardAdListener2(rewardLoader, loadAd))
        rewardLoader.rewardVideoAd?.setMediaListener(RewardMediaListener(rewardLoader, loadAd))
    }
}
