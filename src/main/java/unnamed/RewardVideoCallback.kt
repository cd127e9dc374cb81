/*
 * Forwards reward-video listener events for a SaRewardVideoAdapter. onAdSucceed and onAdFailed
 * report load results to loadCallback, and the other events are logged and, where relevant, passed
 * on to the adapter's listener. Both onRewardServerInf and onAdReward call onRewardVerify, so the
 * listener can receive it from each.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdRewardVideo
import com.teltalor.zhongcheng.sa.bean.SARewardServerCallBackInf

internal class RewardVideoCallback(
    private val adapter: SaRewardVideoAdapter,
    private val loadAd: LoadAd,
) : SAAdRewardVideo.SARewardVideoListener {
    override fun onRewardServerInf(info: SARewardServerCallBackInf?) {
        // The server callback info is turned into JSON only for this log line.
        AdUtils.logWarnWithAd("${adapter.adTag}___onRewardServerInf__info=${Gson().toJson(info)}", loadAd)
        adapter.listener?.onRewardVerify()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdFailed___code=${error?.code},message=${error?.msg}", loadAd)
        // The error is stored before the callback so the consumer can read it, and a null error
        // gives the code "null".
        adapter.error = AdError((error?.code).toString(), error?.msg)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdExposure", loadAd)
        adapter.listener?.onShow()
    }

    /**
     * Caching is only logged and never triggers a load result; only onAdSucceed reports success.
     */
    override fun onVideoCached() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onVideoCached", loadAd)
    }

    override fun onAdSucceed() {
        // The eCPM is saved as status before success is reported, so the price is in place when
        // the consumer runs; a missing ad gives 0.
        adapter.status = adapter.rewardVideo?.eCPM ?: 0
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdSucceed${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}", loadAd)
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    /**
     * A skip is only logged and is not reported as a close.
     */
    override fun onVideoSkip() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onVideoSkip", loadAd)
    }

    override fun onAdReward() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdReward", loadAd)
        adapter.listener?.onRewardVerify()
    }

    override fun onVideoComplete() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onVideoComplete", loadAd)
        adapter.listener?.onVideoComplete()
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdClicked", loadAd)
        adapter.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${adapter.adTag}___onAdClose", loadAd)
        adapter.listener?.onAdClose()
    }
}
