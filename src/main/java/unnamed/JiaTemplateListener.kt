/*
 * Receives callbacks from a Jia TemplateAd and forwards them to an AdVistaInterstitialAdapter. On
 * load it stores the ad and its ecpm, but reports success to loadCallback only when
 * onResourceReady fires. A load error stores an AdError and then reports false. Show-time events
 * go to adapter.listener; a skip is only logged.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JiaTemplateListener(val adapter: AdVistaInterstitialAdapter, val loadAd: LoadAd) :
    AdListener {
    override fun onAdLoaded(templateAd: TemplateAd?) {
        adapter.interstitialAd = templateAd
        // status holds the ecpm, and falls back to 0 when the ad or its controller proxy is null.
        // The cpm appears in the log only in test mode.
        adapter.status = adapter.interstitialAd?.adControllerProxy?.ecpm ?: 0
        logWarnWithAd(("${adapter.logTag}___onAdSucceed" +
                (if (AppConfig.testMode) "___cpm=${adapter.status}___" else "")), loadAd)
    }

    override fun onLoadError(code: Int, message: String?) {
        logWarnWithAd("${adapter.logTag}___onAdFailed___code=${code},message=${message}", loadAd)
        // The error is stored before the callback runs, so the receiver can read adapter.error.
        adapter.error = AdError(
            code.toString(), message
        )
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onAdExposure() {
        logWarnWithAd("${adapter.logTag}___onAdExposure", loadAd)
        adapter.listener?.onShow()
    }

    override fun onAdClosed() {
        logWarnWithAd("${adapter.logTag}___onAdClosed", loadAd)
        adapter.listener?.onAdClose()
        // A reward is issued on every close, right after onAdClose, with no check that the ad was
        // watched.
        adapter.listener?.onRewardVerify()
    }

    override fun onResourceReady() {
        logWarnWithAd("${adapter.logTag}___onResourceReady", loadAd)
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onAdSkipped() {
        logWarnWithAd("${adapter.logTag}___onAdSkipped", loadAd)
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        logWarnWithAd("${adapter.logTag}___onAdExposureFailed___code=${code},message=${message}", loadAd)
        adapter.listener?.onShowFail("onAdExposureFailed___code=${code},message=${message}")
    }

    override fun onShowError(code: Int, message: String?) {
        logWarnWithAd("${adapter.logTag}___onShowError___code=${code},message=${message}", loadAd)
        adapter.listener?.onShowFail("onShowError___code=${code},message=${message}")
    }

    override fun onAdClicked() {
        logWarnWithAd("${adapter.logTag}___onAdClicked", loadAd)
        adapter.listener?.onClick()
    }
}
