package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.common.Ilistener.XAdSplashListener

class SplashAdListener6(val owner: WmSplashAdapter, val loadAd: LoadAd) : XAdSplashListener {

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdRequest", loadAd)
        // eCPM falls back to 0 when the splash ad or its value is null. It is set before the load
        // callback runs, so the callback sees it.
        owner.setEcpm(owner.getSplashAd()?.getECPM() ?: 0)
        // onAdRequest is treated as load success.
        owner.getLoadCallback()?.invoke(Pair(true, owner))
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onExposure", loadAd)
        owner.getListener()?.onShow()
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onClick", loadAd)
        owner.getListener()?.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdDismissed", loadAd)
        // Closing also reports reward verification, always after onAdClose.
        owner.getListener()?.onAdClose()
        owner.getListener()?.onRewardVerify()
    }

    override fun onExposureFailed(error: String?) {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onExposureFailed___fail=$error", loadAd)
        owner.getListener()?.onShowFail("onExposureFailed___error=$error")
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onNoAd___error=$error", loadAd)
        // The error is stored before the failure callback so that the callback can read it.
        owner.setError(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error))
        owner.getLoadCallback()?.invoke(Pair(false, owner))
    }

    override fun onAdZoomOut() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdZoomOut", loadAd)
        // Zoom-out events map to the same show, click and close callbacks as the full splash.
        owner.getListener()?.onShow()
    }

    override fun onAdZoomOutClick() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdZoomOutClick", loadAd)
        owner.getListener()?.onClick()
    }

    override fun onAdZoomOutDismissed() {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdZoomOutDismissed", loadAd)
        owner.getListener()?.onAdClose()
        owner.getListener()?.onRewardVerify()
    }

    override fun onAdDownloadSuccess() {
        // A successful download is only logged.
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdDownloadSuccess", loadAd)
    }

    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${owner.getAdTag()}___onAdDownloadFail___fail=$error", loadAd)
        owner.getListener()?.onShowFail("onAdDownloadFail___error=$error")
    }
}
