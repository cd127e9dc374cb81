/*
 * Receives native express ad callbacks for one DrawAdLoader and turns them into that loader's load
 * result. A non-empty load replaces feedAd.adViews, clears feedAd.nativeAdViews and calls render()
 * on each view. Every later onRenderSuccess or onRenderFail appends one priced NativeAdView, and
 * when both lists are the same size the loader is marked lost = true and reported with true. A
 * null or empty load, or onNoAD, reports false with feedAd.error set. Clicks and exposures are
 * passed on to feedAd.drawListener.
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
 * GDT 原生模板广告回调
 */
class GdtFeedListener(private val feedAd: DrawAdLoader, private val loadAd: LoadAd) :
    NativeExpressAD.NativeExpressADListener {

    override fun onADClicked(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADClicked", loadAd)
        feedAd.drawListener?.onClick()
    }

    override fun onADClosed(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADClosed", loadAd)
        p0?.destroy()
    }

    override fun onADExposure(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADExposure", loadAd)
        feedAd.drawListener?.onShow()
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onADLeftApplication", loadAd)
    }

    override fun onADLoaded(p0: MutableList<NativeExpressADView>?) {
        logWarnWithAd(feedAd.logTag + "___onADLoaded___adCount=" + p0?.size, loadAd)
        // A null or empty list counts as no fill; unlike onNoAD, lost is left unchanged on this
        // path.
        if (p0.isNullOrEmpty()) {
            feedAd.error = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content
            )
            logWarnWithAd(feedAd.logTag + "___onADLoaded___暂无广告填充", loadAd)
            feedAd.loadCallback?.invoke(Pair.create(false, feedAd))
        } else {
            // Replacing both lists makes the size check in the render callbacks count only this
            // batch: with 3 views loaded, the third render callback completes the load.
            feedAd.adViews.clear()
            feedAd.adViews.addAll(p0)
            feedAd.nativeAdViews.clear()
            p0.forEach { view ->
                view.render()
            }

        }

    }

    override fun onNoAD(p0: com.qq.e.comm.util.AdError?) {
        logWarnWithAd(feedAd.logTag + "___onNoAD__errorCode=" + p0?.errorCode + "__errorMsg=" + p0?.errorMsg, loadAd)
        feedAd.error = AdError(p0?.errorCode.toString(), p0?.errorMsg)
        feedAd.lost = false
        feedAd.loadCallback?.invoke(Pair.create(false, feedAd))
    }

    /**
     * A failed view is still counted so the batch can complete, but it is not bound and adds
     * nothing to status. With bindingType 3 a non-positive ecpm falls back to targetPrice, or 0
     * when that is absent; for example ecpm -1 with targetPrice 50 gives 50. Otherwise a
     * non-positive ecpm falls back to 0.
     */
    override fun onRenderFail(p0: NativeExpressADView?) {
        logWarnWithAd(feedAd.logTag + "___onRenderFail", loadAd)
        p0?.let {
            feedAd.nativeAdViews.add(
                NativeAdView(
                    it,
                    if (feedAd.loadAd?.bindingType == 3) {
                        if (it.ecpm > 0) {
                            it.ecpm
                        } else {
                            feedAd.loadAd?.targetPrice ?: 0
                        }
                    } else {
                        if (it.ecpm > 0) {
                            it.ecpm
                        } else {
                            0
                        }
                    }
                )
            )
        }
        // The result is true once every view has reported back, whether it rendered or failed.
        if (feedAd.nativeAdViews.size == feedAd.adViews.size) {
            feedAd.lost = true
            feedAd.loadCallback?.invoke(Pair.create(true, feedAd))
        }
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
        // A null view is ignored entirely, so it is never counted toward completing the batch.
        p0?.let {
            logWarnWithAd(feedAd.logTag + "___onRenderSuccess", loadAd)
            feedAd.bindAdView(it)
            // A negative ecpm adds 0 to status; the stored price is chosen the same way as in
            // onRenderFail.
            feedAd.status += if (p0.ecpm < 0) 0 else p0.ecpm
            feedAd.nativeAdViews.add(
                NativeAdView(
                    it, if (feedAd.loadAd?.bindingType == 3) {
                        if (p0.ecpm > 0) {
                            p0.ecpm
                        } else {
                            feedAd.loadAd?.targetPrice ?: 0
                        }
                    } else {
                        if (p0.ecpm > 0) {
                            p0.ecpm
                        } else {
                            0
                        }
                    }
                )
            )

            if (feedAd.nativeAdViews.size == feedAd.adViews.size) {
                feedAd.lost = true
                feedAd.loadCallback?.invoke(Pair.create(true, feedAd))
            }

        }
    }


}
