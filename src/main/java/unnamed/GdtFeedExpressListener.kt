/*
 * Drives the load of a GdtFeedAdLoader. onADLoaded stores the views in adViews and starts a render
 * for each one, and every render result adds one entry to nativeAdViews. When the two counts
 * match, onRendered decides the outcome. A no-ad callback or an empty list reports failure at once
 * with an AdError, and interactions go to feedListener.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * GDT express feed callbacks of GdtFeedAdLoader: the loaded views are rendered, and the load is
 * reported once every view has rendered or failed; show, click and close go to the feed listener.
 */
class GdtFeedExpressListener(private val feedAd: GdtFeedAdLoader, private val loadAd: LoadAd) :
    NativeExpressAD.NativeExpressADListener {

    override fun onADClicked(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADClicked", loadAd)
        feedAd.feedListener?.onClick(p0)
    }

    override fun onADClosed(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADClosed", loadAd)
        feedAd.feedListener?.onAdClose(p0)
        // The view is destroyed only after the listener has received it.
        p0?.destroy()
    }

    override fun onADExposure(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADExposure", loadAd)
        feedAd.feedListener?.onADShow(p0)
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADLeftApplication", loadAd)
    }

    override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
        logWarnWithAd(feedAd.logTag + "___onADLoaded___adCount=" + p0?.size, loadAd)
        if (p0.isNullOrEmpty()) {
            feedAd.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content)
            feedAd.getLoadCallback().invoke(Pair.create(false, feedAd))
        } else {
            // Both lists are cleared so that the count match in onRendered starts from zero for
            // this batch.
            feedAd.adViews.clear()
            feedAd.adViews.addAll(p0)
            feedAd.nativeAdViews.clear()
            p0.forEach { it.render() }
        }
    }

    override fun onNoAD(p0: com.qq.e.comm.util.AdError?) {
        logWarnWithAd(feedAd.logTag + "___onNoAD__errorCode=" + p0?.errorCode + "__errorMsg=" + p0?.errorMsg, loadAd)
        feedAd.error = AdError(p0?.errorCode.toString(), p0?.errorMsg)
        feedAd.getLoadCallback().invoke(Pair.create(false, feedAd))
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onRenderFail", loadAd)
        // An empty NativeAdView still counts toward the total, and onRendered later drops it by
        // its null view.
        feedAd.nativeAdViews.add(NativeAdView())
        onRendered()
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onRenderSuccess", loadAd)
        p0?.let {
            feedAd.bindAdView(it)
            // A positive ecpm is used first, and otherwise bindingType 3 falls back to
            // targetPrice. For example, ecpm 0, bindingType 3 and targetPrice 50 give 50, while
            // any other bindingType gives 0.
            val price = if (it.ecpm > 0) it.ecpm else if (feedAd.loadAd?.bindingType == 3) feedAd.loadAd?.targetPrice ?: 0 else 0
            // status becomes the sum of the prices of all rendered views.
            feedAd.status += price
            feedAd.nativeAdViews.add(NativeAdView(it, price))
        }
        onRendered()
    }

    /** Reports the load once every loaded view has a render result; views that failed are dropped. */
    private fun onRendered() {
        // For example, with 3 loaded views the first two render results return here, and the third
        // one reports the load.
        if (feedAd.nativeAdViews.size != feedAd.adViews.size) return
        feedAd.nativeAdViews.removeAll { it.view == null }
        if (feedAd.nativeAdViews.isEmpty()) {
            feedAd.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content)
            feedAd.getLoadCallback().invoke(Pair.create(false, feedAd))
        } else {
            feedAd.getLoadCallback().invoke(Pair.create(true, feedAd))
        }
    }
}
