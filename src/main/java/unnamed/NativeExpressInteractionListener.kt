/*
 * Forwards the interaction and render events of a native express ad to the holder's feedListener
 * and loadCallback, and logs each one. The view passed to each callback is read from viewRef when
 * the event fires, so whichever view is stored there at that moment is the one used.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import kotlin.jvm.internal.Ref

class NativeExpressInteractionListener(
    private val feedHolder:FanweiNativeExpressAd,
    private val loadAd: LoadAd,
    private val viewRef: Ref.ObjectRef<View>,
):PtgNativeExpressAd.AdInteractionListener{
    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${feedHolder.tag}___onAdClicked",loadAd)
        feedHolder.feedListener?.onClick(viewRef.element)
    }

    override fun onAdDismiss() {
        AdUtils.logWarnWithAd("${feedHolder.tag}___onAdDismiss",loadAd)
        feedHolder.feedListener?.onAdClose(viewRef.element)
    }

    override fun onAdShow() {
        AdUtils.logWarnWithAd("${feedHolder.tag}___onAdShow",loadAd)
        feedHolder.feedListener?.onADShow(viewRef.element)
    }

    /**
     * A render failure is reported through feedListener.onShowFail, and loadCallback is told the
     * load failed.
     */
    override fun onRenderFail(e: AdError?) {
        AdUtils.logWarnWithAd("${feedHolder.tag}___onRenderError___code=${e?.errorCode},message=${e?.message}",loadAd)
        feedHolder.feedListener?.onShowFail(viewRef.element,"广告渲染失败:code=${e?.errorCode},message=${e?.message}")
        feedHolder.loadCallback?.invoke(Pair.create(false, feedHolder))
    }

    override fun onRenderSuccess(view: View) {
        AdUtils.logWarnWithAd("${feedHolder.tag}___onRenderSuccess",loadAd)
        // The list is cleared so it ends up with exactly one entry. That entry is built from
        // viewRef's element rather than the view parameter, with the ecpm converted by toInt, or 0
        // when the ad or its ecpm is null.
        feedHolder.nativeAdViews.clear()
        feedHolder.nativeAdViews.add(NativeAdView(viewRef.element, feedHolder.ad?.ecpm?.toInt()?:0))
        feedHolder.loadCallback?.invoke(Pair.create(true, feedHolder))
    }
}
