/*
 * Maps Wangmai interstitial callbacks onto a WangmaiInterstitialAdapter. onNoAd reports a failed
 * load with a fixed load-failure code and the network's message, and onAdRequest reports success.
 * Exposure, click, close and both failure kinds go to the adapter's show listener. Download
 * success is only logged.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.common.Ilistener.XAdInterstitialListener

class WangmaiInterstitialListener(
    private val adWrapper: WangmaiInterstitialAdapter,
    private val loadAd: LoadAd,
) : XAdInterstitialListener {
    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onAdDownloadFail___fail=$error", loadAd)
        adWrapper.listener?.onShowFail("onAdDownloadFail___error=$error")
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onAdDownloadSuccess", loadAd)
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onNoAd___error=$error", loadAd)
        val errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
        val adError = AdError(errorCodeEnum.code.toString(), error)
        adWrapper.error = adError
        adWrapper.loadCallback?.invoke(android.util.Pair.create(false, adWrapper))
    }

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onAdRequest", loadAd)
        // Status takes the ad's ecpm, or 0 when interstitialAd or its ecpm is null, before the
        // success callback reads the adapter.
        val adEcpm = adWrapper.interstitialAd?.ecpm ?: 0
        adWrapper.status = adEcpm
        adWrapper.loadCallback?.invoke(android.util.Pair.create(true, adWrapper))
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onAdClose", loadAd)
        // Every close is also reported as a reward verification, always after onAdClose.
        adWrapper.listener?.onAdClose()
        adWrapper.listener?.onRewardVerify()
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onClick", loadAd)
        adWrapper.listener?.onClick()
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onExposure", loadAd)
        adWrapper.listener?.onShow()
    }

    /**
     * Exposure and download failures both reach onShowFail, told apart only by the prefix of their
     * message.
     */
    override fun onExposureFailed(error: String?) {
        AdUtils.logWarnWithAd("${adWrapper.logTag}___onExposureFailed___fail=$error", loadAd)
        adWrapper.listener?.onShowFail("onExposureFailed___error=$error")
    }
}
