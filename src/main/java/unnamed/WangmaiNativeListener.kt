/*
 * Bridges XAdNativeExpressListener callbacks to a WangmaiExpressAd loader. The load outcome goes
 * to loader.loadCallback as a (success, loader) pair. Success is reported only after render
 * succeeds, and failure only on onNoAd. Display events (close, click, exposure, show failures) go
 * to loader.feedListener together with loader.adView.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.wangmai.common.Ilistener.XAdNativeExpressListener

class WangmaiNativeListener(val loader: WangmaiExpressAd, val loadAd: LoadAd?) : XAdNativeExpressListener {
    /**
     * Whether the ad is a video is ignored.
     */
    override fun onADIsVideo(isVideo: Boolean) {
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdClose", loadAd)
        loader.feedListener?.onAdClose(loader.adView)
    }

    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdDownloadFail___fail=${error}", loadAd)
        // Download and render failures go to feedListener as show failures with a null view, never
        // to loadCallback.
        loader.feedListener?.onShowFail(null, "onAdDownloadFail___error=${error}")
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdDownloadSuccess", loadAd)
    }

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdRequest", loadAd)
        // The ecpm is added to status, not assigned, so repeated requests accumulate. From status
        // 0 with ecpm 120, one request gives 120 and a second gives 240. A null expressAd or ecpm
        // adds 0.
        loader.status = loader.status + (loader.expressAd?.ecpm ?: 0)
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${loader.logTag}___onClick", loadAd)
        loader.feedListener?.onClick(loader.adView)
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${loader.logTag}___onExposure", loadAd)
        loader.feedListener?.onADShow(loader.adView)
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onNoAd___error=${error}", loadAd)
        // The error is stored before the failure callback so the callback can read it from the
        // loader.
        loader.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error)
        loader.loadCallback?.let { it(Pair.create(false, loader)) }
    }

    override fun onRenderFailed(error: String?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onExposureFailed___fail=${error}", loadAd)
        loader.feedListener?.onShowFail(null, "onRenderFailed___error=${error}")
    }

    override fun onRenderSuccess(view: View?, width: Int, height: Int) {
        // adView is set first, so the NativeAdView below and later feedListener events use this
        // rendered view.
        loader.adView = view
        // Each successful render appends one entry, with an ecpm of 0 when expressAd or its ecpm
        // is null.
        loader.nativeAdViews.add(NativeAdView(loader.adView, loader.expressAd?.ecpm ?: 0))
        loader.loadCallback?.let { it(Pair.create(true, loader)) }
    }
}
