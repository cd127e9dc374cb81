/*
 * Relays Evvitra interstitial events to the owning RuiShiInterstitialAd. Loading happens in two
 * stages: onAdLoadSuccess only records the eCPM and reports a win price, and loadCallback(true)
 * waits for onAdRenderSuccess. A load or render failure stores owner.error and calls
 * loadCallback(false). Exposure, click and close go to owner.listener, and a show failure is
 * handed to FailureReporter.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialListener
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 瑞狮插屏广告监听实现。
 */
class EvvitraInterstitialListenerImpl(
    private val owner: RuiShiInterstitialAd,
    private val loadAd: LoadAd
) : EvvitraInterstitialListener {

    override fun onAdLoadSuccess(ecpm: Double) {
        // The eCPM is truncated to an integer, so 35.9 is stored as 35.
        owner.status = ecpm.toInt()
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",
            loadAd
        )
        // 竞价：广告加载成功后通知 SDK 该广告的 eCPM 值
        owner.interstitialAd?.notifyWinPrice(ecpm, EvvitraBidderSource.OtherReason)
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdLoadFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        // A null error gives the code string "null" and a null description.
        owner.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdRenderSuccess",
            loadAd
        )
        // 渲染成功回调 loadCallback
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdRenderFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        owner.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        // 渲染失败回调 loadCallback(false)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdExposure",
            loadAd
        )
        owner.listener?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdClick",
            loadAd
        )
        owner.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdClose",
            loadAd
        )
        owner.listener?.onAdClose()
        // Every close also fires onRewardVerify right after onAdClose, so the listener always
        // receives both, in that order.
        owner.listener?.onRewardVerify()
    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdShowFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        // The failure is reported only when a listener is set. The prefix is built as
        // "onAdShowFailure___code=<code>,message=", and desc is passed separately.
        owner.listener?.let { cb ->
            FailureReporter.reportFailure(
                StringBuilder("onAdShowFailure___code=").append(error?.code).append(",message="),
                error?.desc,
                cb
            )
        }
    }
}
