package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.wangmai.common.Ilistener.XAdNativeExpressListener

class WangmaiNativeListener(val loader: WangmaiExpressAd, val loadAd: LoadAd?) : XAdNativeExpressListener {
    override fun onADIsVideo(isVideo: Boolean) {
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onAdClose", loadAd)
        loader.feedListener?.onAdClose(WangmaiExpressAd.getAdView(loader))
    }

    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onAdDownloadFail___fail=${error}", loadAd)
        // Download and render failures reach only the feed listener, as show failures with a null
        // view. The load callback is not called.
        loader.feedListener?.onShowFail(null, "onAdDownloadFail___error=${error}")
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onAdDownloadSuccess", loadAd)
    }

    override fun onAdRequest() {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onAdRequest", loadAd)
        // Each request adds the ecpm to the current status instead of replacing it. Starting from
        // 0, two requests at ecpm 50 leave status at 100.
        loader.setStatus(loader.status + (WangmaiExpressAd.getExpressAd(loader)?.ecpm ?: 0))
    }

    override fun onClick() {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onClick", loadAd)
        loader.feedListener?.onClick(WangmaiExpressAd.getAdView(loader))
    }

    override fun onExposure() {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onExposure", loadAd)
        loader.feedListener?.onADShow(WangmaiExpressAd.getAdView(loader))
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onNoAd___error=${error}", loadAd)
        loader.setError(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error))
        // No fill is the only path here that reports failure to loadCallback.
        loader.loadCallback?.let { it(Pair.create(false, loader)) }
    }

    override fun onRenderFailed(error: String?) {
        AdUtils.logWarnWithAd("${WangmaiExpressAd.getLogTag(loader)}___onExposureFailed___fail=${error}", loadAd)
        loader.feedListener?.onShowFail(null, "onRenderFailed___error=${error}")
    }

    override fun onRenderSuccess(view: View?, width: Int, height: Int) {
        WangmaiExpressAd.setAdView(loader, view)
        // The view is appended with its ecpm, or 0 when there is none, before success is reported,
        // so the callback can already read it from nativeAdViews.
        loader.nativeAdViews.add(NativeAdView(WangmaiExpressAd.getAdView(loader), WangmaiExpressAd.getExpressAd(loader)?.ecpm ?: 0))
        loader.loadCallback?.let { it(Pair.create(true, loader)) }
    }
}
