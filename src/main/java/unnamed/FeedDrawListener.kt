/*
 * Relays draw-ad interaction and render callbacks to YouTDrawLoader. Show and click go straight to
 * the loader's drawListener. A render success stores the view, appends a NativeAdView carrying the
 * ecpm and reports success. A render failure records an AdError and reports failure, so the load
 * outcome is only known after rendering.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.alliance.ssp.ad.api.draw.SADrawAdInteractionListener

class FeedDrawListener(val owner: YouTDrawLoader, val loadAd: LoadAd) : SADrawAdInteractionListener{
   override fun onAdShow() {
        logWarnWithAd("${owner.logTag}___onAdShow",loadAd)
        owner.drawListener?.onShow()
    }

    override fun onAdClick() {
        logWarnWithAd("${owner.logTag}___onAdClick",loadAd)
        owner.drawListener?.onClick()
    }

    override fun onRenderSuccess(view: View?) {
        logWarnWithAd("${owner.logTag}___onRenderSuccess",loadAd)
        owner.view = view
        // Each render success appends a new entry. The ecpm string is parsed as a double and
        // truncated, so "12.8" gives 12; a null or non-numeric ecpm gives 0.
        owner.nativeAdViews.add(
            NativeAdView(
                owner.view,
                owner.drawAd?.ecpm?.toDoubleOrNull()?.toInt() ?: 0))
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onRenderFail(code: Int, message: String?) {
        logWarnWithAd("${owner.logTag}___onRenderFail___code=${code},message=${message}",loadAd)
        owner.error = AdError(
                code.toString(),
                message
            )
        // The error is set before the callback so its handler can read it.
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
