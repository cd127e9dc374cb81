/*
 * Adapts reward video SDK callbacks onto an AdvistaRewardVideoLoader. onAdLoaded stores the
 * TemplateAd and its eCPM on outer, but the successful load result reaches outer.loadCallback only
 * from onResourceReady. onLoadError records outer.error and delivers false. Show, click, close and
 * reward events go to outer.listener, and exposure or show failures become onShowFail messages
 * carrying the code and message.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.RewardAdListener
import com.jiaads.advista.mob.ad.listener.RewardInfo
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 适配 BaseAdLoader 回调的 RewardAdListener 实现
 */
class JiaRewardListener (
    private val outer: AdvistaRewardVideoLoader,
    private val loadAd: LoadAd?
) : RewardAdListener {
    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdClicked", loadAd)
        outer.listener?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdClosed", loadAd)
        outer.listener?.onAdClose()
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdExposure", loadAd)
        outer.listener?.onShow()
    }

    override fun onAdExposureFailed(code :Int, message:String?) {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdExposureFailed" +
                "___code=$code,message=$message", loadAd)
        outer.listener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdLoaded(templateAd: TemplateAd?) {
        // The ad is stored first because the next line reads the eCPM through outer.rewardVideoAd;
        // a null ad or controller proxy gives status 0.
        outer.rewardVideoAd = templateAd
        outer.status = outer.rewardVideoAd?.adControllerProxy?.ecpm ?: 0
        AdUtils.logWarnWithAd(
            "${outer.logTag}___onAdSucceed${
                if (AppConfig.testMode) {
                    "___cpm=${outer.status}___"
                } else ""
            }",
            loadAd
        )
    }

    /**
     * A skip is only logged, and outer.listener is not told.
     */
    override fun onAdSkipped() {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdSkipped", loadAd)
    }

    override fun onLoadError(code :Int, message:String?) {
        AdUtils.logWarnWithAd("${outer.logTag}___onAdFailed" +
                "___code=$code,message=$message", loadAd)
        outer.error = AdError(
            "$code",
            message
        )
        outer.loadCallback?.invoke(Pair.create(false, outer))
    }

    /**
     * Success is delivered here rather than in onAdLoaded, so callers get true only once the SDK
     * reports its resources ready.
     */
    override fun onResourceReady() {
        AdUtils.logWarnWithAd("${outer.logTag}___onResourceReady", loadAd)
        outer.loadCallback?.invoke(Pair.create(true, outer))
    }

    override fun onRewardVerify(rewardInfo: RewardInfo?) {
        // Comparing with true makes a null rewardInfo count as invalid, so no reward is forwarded.
        if (rewardInfo?.isRewardValid == true) {
            outer.listener?.onRewardVerify()
        }
    }

    override fun onShowError(code :Int, message:String?) {
        AdUtils.logWarnWithAd("${outer.logTag}___onShowError" +
                "___code=$code,message=$message", loadAd)
        outer.listener?.onShowFail(
            "onShowError___code=$code,message=$message"
        )
    }
}
