/*
 * Loads one draw ad through the Evvitra SDK and reports the result on loadCallback. A load success
 * only records the price as status, and the success report waits for render success. Render
 * success replaces nativeAdViews with the single rendered view carrying that price. A load or
 * render failure stores an AdError and reports false. The win and loss notices pass prices and the
 * rival's source to drawAd, and destroy2 releases it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.draw.EvvitraDrawAd
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Loads a RuiShi draw ad that renders itself: the view goes to nativeAdViews, show and click go to
 * the draw listener, and the video events go through VideoAdListener.
 */
class DrawAdController(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var drawAd: EvvitraDrawAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadDrawAd___Evvitra"

    /**
     * isAdReady is always true and show does nothing, so the ad is displayed through the view
     * handed over in nativeAdViews.
     */
    override fun isAdReady(): Boolean = true

    override fun show() {}

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // A missing width or height is sent as 0f.
        val slotConfig = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setSize(loadAd.width?.toFloat() ?: 0f, loadAd.height?.toFloat() ?: 0f)
            .setTolerateTime(5f)
            .setImageScale(1)
            .build()
        drawAd = EvvitraDrawAd(context, slotConfig)
        drawAd?.setEvvitraDrawListener(object : EvvitraFeedListener {
            override fun onAdLoadSuccess(price: Double) {
                // The price is truncated toward zero, so 12.9 becomes status 12.
                status = price.toInt()
                AdUtils.logWarnWithAd("${logTag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${status}___" else ""}", loadAd)
            }

            override fun onAdLoadFailure(error: EvvitraAdError?) {
                AdUtils.logWarnWithAd("${logTag}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", loadAd)
                this@DrawAdController.error = AdError(error?.code.toString(), error?.desc)
                // Plain this would be the anonymous listener here, so the Pair needs
                // this@DrawAdController.
                loadCallback?.invoke(Pair.create(false, this@DrawAdController))
            }

            override fun onAdRenderSuccess(view: View?) {
                AdUtils.logWarnWithAd("${logTag}___onAdRenderSuccess", loadAd)
                nativeAdViews.clear()
                // Clearing first leaves exactly one entry even if render success fires again. The
                // entry carries whatever status the load success stored.
                nativeAdViews.add(NativeAdView(view, status))
                loadCallback?.invoke(Pair.create(true, this@DrawAdController))
            }

            override fun onAdRenderFailure(error: EvvitraAdError?) {
                AdUtils.logWarnWithAd("${logTag}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", loadAd)
                this@DrawAdController.error = AdError(error?.code.toString(), error?.desc)
                // A render failure reports false even though the load itself succeeded.
                loadCallback?.invoke(Pair.create(false, this@DrawAdController))
            }

            override fun onAdExposure() {
                AdUtils.logWarnWithAd("${logTag}___onAdExposure", loadAd)
                // Show and click go to drawListener rather than listener, and are skipped when it
                // is null.
                drawListener?.onShow()
            }

            override fun onAdClick() {
                AdUtils.logWarnWithAd("${logTag}___onAdClick", loadAd)
                drawListener?.onClick()
            }

            override fun onAdClose() {
                // Close is only logged, and no listener is told.
                AdUtils.logWarnWithAd("${logTag}___onAdClose", loadAd)
            }

            override fun onAdShowFailure(error: EvvitraAdError?) {
                AdUtils.logWarnWithAd("${logTag}___onAdShowFailure___code=${error?.code},message=${error?.desc}", loadAd)
                drawListener?.onShowFail("onAdShowFailure___code=${error?.code},message=${error?.desc}")
            }
        })
        drawAd?.setEvvitraNativesAdVideoListener(VideoAdListener(this, loadAd))
        drawAd?.loadAd()
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        // The loss notice always gives EvvitraLossReason.OtherReason, with the price and source of
        // the bid passed in.
        drawAd?.notifyWinPriceFailure(getBiddingPrice(mAdLoad), RuiShiInterstitialAd.toBidderSource(mAdLoad), EvvitraLossReason.OtherReason)
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // Only the second bid is read for a win; mLoadSuccessId is ignored.
        drawAd?.notifyWinPrice(getBiddingPrice(mParams), RuiShiInterstitialAd.toBidderSource(mParams))
    }

    override fun destroy2() {
        drawAd?.destroy()
        drawAd = null
    }
}
