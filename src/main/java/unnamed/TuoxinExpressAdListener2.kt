/*
 * Forwards interaction and render events from a Tuoxin native express ad to a FanweiBannerAd.
 * Click, dismiss and show are passed to the wrapper's listener as onClick, onAdClose and onShow,
 * and are skipped when no listener is set. The load result is settled only by rendering: success
 * reports true through loadCallback, and failure reports false.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError

class TuoxinExpressAdListener2(val adWrapper: FanweiBannerAd
    , val loadAd: LoadAd) : PtgNativeExpressAd.AdInteractionListener {
    override fun onAdClicked() {
        logWarnWithAd(adWrapper.logTag + "___onAdClicked", loadAd)
        adWrapper.listener?.onClick()
    }

    override fun onAdDismiss() {
        logWarnWithAd(adWrapper.logTag + "___onAdDismiss", loadAd)
        adWrapper.listener?.onAdClose()
    }

    override fun onAdShow() {
        logWarnWithAd(adWrapper.logTag + "___onAdShow", loadAd)
        adWrapper.listener?.onShow()
    }

    override fun onRenderFail(error: AdError?) {
        logWarnWithAd(adWrapper.logTag + "___onRenderError___" +
                "code=${error?.errorCode}" +
                ",message=${error?.message}", loadAd)
        // A render failure is reported only when a listener is set. loadCallback is told the load
        // failed.
        adWrapper.loadCallback?.invoke(Pair(false, adWrapper))
        adWrapper.listener?.let {
            // The message passed is a prefix that already holds the error code; error.message is
            // given as a separate argument.
            FailureReporter.reportFailure(
                StringBuilder("广告渲染失败:code=").append(error?.errorCode).append(",message="),
                error?.message,
                it
            )
        }

    }

    override fun onRenderSuccess(view: View?) {
        logWarnWithAd(adWrapper.logTag + "___onRenderSuccess", loadAd)
        // A rendered view, not the load itself, counts as the ad being loaded; the view argument
        // is not stored.
        adWrapper.loadCallback?.invoke(Pair(true, adWrapper))
    }

}
