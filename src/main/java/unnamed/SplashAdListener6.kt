/*
 * Forwards splash SDK callbacks to a WmSplashAdapter and logs each one with its adTag and the
 * LoadAd. onAdRequest and onNoAd end loading. The first stores the ECPM (0 with no splash ad) in
 * owner.status and reports success. The second records an AdError and reports failure through
 * loadCallback. Later events map onto owner.listener, and the zoom-out variants mirror the normal
 * ones.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.common.Ilistener.XAdSplashListener

class SplashAdListener6(val owner: WmSplashAdapter, val loadAd: LoadAd) : XAdSplashListener {

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdRequest", loadAd)
        // Set before loadCallback is invoked, so the price is already in place when the callback
        // runs.
        owner.status = owner.splashAd?.getECPM() ?: 0
        owner.loadCallback?.invoke(Pair(true, owner))
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${owner.adTag}___onExposure", loadAd)
        owner.listener?.onShow()
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${owner.adTag}___onClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdDismissed", loadAd)
        owner.listener?.onAdClose()
        // Both dismiss paths report close and then reward verification, so every dismissal also
        // counts as verified.
        owner.listener?.onRewardVerify()
    }

    override fun onExposureFailed(error: String?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onExposureFailed___fail=$error", loadAd)
        owner.listener?.onShowFail("onExposureFailed___error=$error")
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onNoAd___error=$error", loadAd)
        // The SDK's error string becomes the message, paired with a fixed load-failure code.
        owner.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error)
        owner.loadCallback?.invoke(Pair(false, owner))
    }

    override fun onAdZoomOut() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdZoomOut", loadAd)
        owner.listener?.onShow()
    }

    override fun onAdZoomOutClick() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdZoomOutClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onAdZoomOutDismissed() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdZoomOutDismissed", loadAd)
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdDownloadSuccess", loadAd)
    }

    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdDownloadFail___fail=$error", loadAd)
        owner.listener?.onShowFail("onAdDownloadFail___error=$error")
    }
}
