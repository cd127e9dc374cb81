/*
 * Forwards Evvitra reward video events to the loader's listener and decides the loader's load
 * outcome. Success is reported only on render success. Load failure and render failure both store
 * an AdError and report failure, while onAdLoadSuccess only records the price and sends a win
 * notice. Click, exposure, close, skip, completion and reward map to listener calls, and show or
 * play failures go through FailureReporter. Every event is logged against loadAd.
 */
package unnamed

import android.util.Pair

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Vlion激励视频广告回调
 */
class EvvitraRewardVideoAdapter2(val rewardLoader: EvvitraRewardVideoAdapter, val loadAd: LoadAd) : EvvitraRewardVideoListener {
    override fun onAdClick() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdClick", loadAd)
        rewardLoader.listener?.onClick()
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdExposure", loadAd)
        rewardLoader.listener?.onShow()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdClose", loadAd)
        rewardLoader.listener?.onAdClose()
    }

    override fun onVideoStart() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onVideoStart", loadAd)
    }

    override fun onVideoCompleted() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onVideoCompleted", loadAd)
        rewardLoader.listener?.onVideoComplete()
    }

    override fun onAdReward() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdReward", loadAd)
        rewardLoader.listener?.onRewardVerify()
    }

    override fun onAdShowFailure(evvitraAdapterError: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdShowFailure___code=${evvitraAdapterError?.code},message=${evvitraAdapterError?.desc}", loadAd)
        // Reported only when a listener is set. The message is the prefix with the code appended,
        // and FailureReporter receives the description separately.
        rewardLoader.listener?.let { listener ->
            FailureReporter.reportFailure(StringBuilder("onAdShowFailure___code=").append(evvitraAdapterError?.code).append(",message="),evvitraAdapterError?.desc,listener)
        }
    }

    override fun onAdVideoSkip() {
        // A skip reaches the listener as a close, the same call that onAdClose makes.
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdVideoSkip", loadAd)
        rewardLoader.listener?.onAdClose()
    }

    override fun onAdPlayFailure(evvitraAdapterError: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdPlayFailure___code=${evvitraAdapterError?.code},message=${evvitraAdapterError?.desc}", loadAd)
        rewardLoader.listener?.let { listener ->
            FailureReporter.reportFailure(StringBuilder("onAdPlayFailure___code=").append(evvitraAdapterError?.code).append(",message="),evvitraAdapterError?.desc,listener)
        }
    }

    /**
     * 广告加载失败回调
     *
     * @param evvitraAdapterError 加载失败的错误信息。
     */
    override fun onAdLoadFailure(evvitraAdapterError: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdLoadFailure___code=${evvitraAdapterError?.code},message=${evvitraAdapterError?.desc}", loadAd)
        // With a null error, the code is null and toString gives the text "null", so the AdError
        // still carries a code string.
        rewardLoader.error = AdError(evvitraAdapterError?.code.toString(), evvitraAdapterError?.desc)
        rewardLoader.loadCallBack?.invoke(Pair.create(false, rewardLoader))
    }

    /**
     * 广告填充成功回调。
     *
     * @param cpm 广告价格
     */
    override fun onAdLoadSuccess(cpm: Double) {
        // The Double price is truncated to Int and kept in status, for example 12.7 becomes 12.
        rewardLoader.status = cpm.toInt()
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${rewardLoader.status}___" else ""}", loadAd)
        // Reports the full cpm as the win price with reason OtherReason as soon as the load
        // succeeds.
        rewardLoader.evvitraAd?.notifyWinPrice(cpm, EvvitraBidderSource.OtherReason)
    }

    /**
     * 广告渲染成功回调
     */
    override fun onAdRenderSuccess() {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdRenderSuccess", loadAd)
        // Within this adapter, this is the only place the load callback receives true, so a load
        // that never renders is never reported as successful.
        rewardLoader.loadCallBack?.invoke(Pair.create(true, rewardLoader))
    }

    /**
     * 广告渲染失败回调
     *
     * @param evvitraAdapterError 渲染失败的错误信息。
     */
    override fun onAdRenderFailure(evvitraAdapterError: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${rewardLoader.tag}___onAdRenderFailure___code=${evvitraAdapterError?.code},message=${evvitraAdapterError?.desc}", loadAd)
        rewardLoader.error = AdError(evvitraAdapterError?.code.toString(), evvitraAdapterError?.desc)
        rewardLoader.loadCallBack?.invoke(Pair.create(false, rewardLoader))
    }
}
