/*
 * Handles the JuTui express feed callbacks for a JutFeedLoader. A successful render stores the
 * view as expressView, sets status to the ad's integer eCPM and reports success. A failed render
 * stores an AdError and reports failure. Present, click and dismiss all pass loader.expressView,
 * so they refer to the last view rendered.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.jutui.ads.core.modle.AdError
import com.jutui.ads.core.nativeex.JuTuiNativeExpressAdListener
import com.jutui.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Render and show events of one JuTui feed ad: a rendered view is added to the loader's
 * nativeAdViews with its eCPM and reported as loaded; the show events go to the feed listener.
 */
class NativeExpressAdCallBack(
    private val loader: JutFeedLoader,
    private val loadAd: LoadAd,
    private val ad: NativeExpressAd
) : JuTuiNativeExpressAdListener {
    override fun onRenderSuccess(view: View?) {
        logWarnWithAd(loader.logTag + "___onRenderSuccess", loadAd)
        loader.expressView = view
        // status and the nativeAdViews entry carry the same integer eCPM.
        loader.status = ad.ecpm.toInt()
        loader.nativeAdViews.add(NativeAdView(view, ad.ecpm.toInt()))
        // Success is reported after the view has joined nativeAdViews, so the callback can already
        // find it there.
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onRenderFail(error: AdError?) {
        logWarnWithAd(loader.logTag + "___onRenderFail___code=" + error?.code + ",msg=" + error?.message, loadAd)
        // The full name selects the SDK's own AdError, not the JuTui type of the parameter; a null
        // error gives the code "null".
        loader.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onAdPresent() {
        logWarnWithAd(loader.logTag + "___onAdPresent", loadAd)
        loader.feedListener?.onADShow(loader.expressView)
    }

    override fun onAdClicked() {
        logWarnWithAd(loader.logTag + "___onAdClicked", loadAd)
        loader.feedListener?.onClick(loader.expressView)
    }

    override fun onAdDismissed() {
        logWarnWithAd(loader.logTag + "___onAdDismissed", loadAd)
        loader.feedListener?.onAdClose(loader.expressView)
    }
}
