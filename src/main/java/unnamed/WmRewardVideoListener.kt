/*
 * Adapts reward video SDK callbacks onto a WangmaiRewardVideo. Each event goes to
 * AdUtils.logWarnWithAd with outer.tag and loadAd, and is also written to Log.e under the wm_log==
 * tag. onAdLoad copies the ad's eCPM into outer.status and delivers true to outer.loadCallback,
 * while onNoAd stores outer.error and delivers false. Playback events reach outer.listener, and
 * download, exposure and video errors all become onShowFail messages carrying the error text.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.common.Ilistener.XAdRewardVideoListener

/**
 * Implements [XAdRewardVideoListener] and forwards the Wangmai (WM) reward video callbacks
 * to the outer [WangmaiRewardVideo], logging each event with the current [loadAd].
 */
class WmRewardVideoListener(
    private val outer: WangmaiRewardVideo,
    private val loadAd: LoadAd?
) : XAdRewardVideoListener {

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${outer.tag}___onAdClose", loadAd)
        Log.e("wm_log==", "onAdClose")
        outer.listener?.onAdClose()

    }

    /**
     * A failed download is reported as a show failure, not a load failure, so loadCallback is not
     * called.
     */
    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onAdDownloadFail", loadAd)
        Log.e("wm_log==", "onAdDownloadFail")
        outer.listener?.onShowFail("onAdDownloadFail___error=$error")
    }

    /**
     * Download success, like onAdRequest, is only logged and changes no state.
     */
    override fun onAdDownloadSuccess() {
        AdUtils.logWarnWithAd("${outer.tag}___onAdDownloadSuccess", loadAd)

        Log.e("wm_log==", "onAdDownloadSuccess")
    }

    override fun onAdLoad() {
        AdUtils.logWarnWithAd("${outer.tag}___onAdLoad", loadAd)
        Log.e("wm_log==", "onAdLoad")
        // A null ad or ecpm gives status 0.
        outer.status = outer.ad?.ecpm ?: 0
        outer.loadCallback?.invoke(Pair.create(true, outer))

    }

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${outer.tag}___onAdRequest", loadAd)
        Log.e("wm_log==", "onAdRequest")
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${outer.tag}___onClick", loadAd)
        Log.e("wm_log==", "onClick")
        outer.listener?.onClick()
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${outer.tag}___onExposure", loadAd)
        Log.e("wm_log==", "onExposure")
        outer.listener?.onShow()
    }

    override fun onExposureFailed(error: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onExposureFailed", loadAd)
        Log.e("wm_log==", "onExposureFailed___error=$error")
        outer.listener?.onShowFail("onExposureFailed___error=${error}")
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onNoAd___error=$error", loadAd)
        Log.e("wm_log==", "onNoAd___error=$error")

        // The SDK supplies only an error string, so the code comes from a fixed ErrorCodeEnum
        // entry and the SDK text becomes the message.
        outer.error = AdError(
            "${ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code}",
            error
        )
        outer.loadCallback?.invoke(Pair.create(false, outer))

    }

    override fun onRewarded(rewarded: Boolean, extra: Bundle?) {
        AdUtils.logWarnWithAd("${outer.tag}___onRewarded", loadAd)
        Log.e("wm_log==", "onRewarded")
        // The reward is forwarded only when rewarded is true; the extra bundle is not read.
        if (rewarded) {
            outer.listener?.onRewardVerify()
        }
    }

    override fun onVideoComplete() {
        AdUtils.logWarnWithAd("${outer.tag}___onVideoComplete", loadAd)
        Log.e("wm_log==", "onVideoComplete")
        outer.listener?.onVideoComplete()

    }

    override fun onVideoError(error: String?) {
        AdUtils.logWarnWithAd("${outer.tag}___onVideoError", loadAd)
        Log.e("wm_log==", "onVideoError___error=$error")
        outer.listener?.onShowFail("onVideoError___error=$error")
    }
}
