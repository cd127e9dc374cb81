/*
 * Turns splash SDK callbacks into the shared loader's state and callbacks, logging the loader tag
 * with the ad before each one. Load failure and render failure set loader.error and report false
 * through loader.loadCallback. Render success reports true. Load success only records the price
 * and sends a win notice. Click, exposure, close and skip go to loader.listener, and close and
 * skip are both followed by onRewardVerify.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Adapter from the Evvitra splash listener to the shared loader: load results go to loadCallback and
 * display events go to listener.
 */
class EvvitraSplashCallback(
    val loader: EvvitraSplashAdapter,
    val loadAd: LoadAd
) : EvvitraSplashListener {

    override fun onAdClick() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdClick", loadAd)
        loader.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdClose", loadAd)
        loader.listener?.onAdClose()
        loader.listener?.onRewardVerify()
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdExposure", loadAd)
        loader.listener?.onShow()
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", loadAd)
        // A null error gives the code text "null" and a null message, and a failure is still
        // reported.
        loader.error = AdError(error?.code.toString(),error?.desc)
        loader.loadCallback?.invoke(Pair.create(false,loader))
    }

    override fun onAdLoadSuccess(price: Double) {
        // The price is truncated into status, so 12.7 becomes 12. No load callback fires here;
        // success is reported only after rendering succeeds.
        loader.status = price.toInt()
        AdUtils.logWarnWithAd("${loader.tag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}", loadAd)
        val splashAd: EvvitraSplashAd? = loader.splashAd
        splashAd?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", loadAd)
        loader.error = AdError(error?.code.toString(),error?.desc)
        loader.loadCallback?.invoke(Pair.create(false,loader))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdRenderSuccess", loadAd)
        loader.loadCallback?.invoke(Pair.create(true,loader))
    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onAdShowFailure___code=${error?.code},message=${error?.desc}", loadAd)
        // Show failures go to FailureReporter only when a listener is set, and they never touch
        // loadCallback.
        loader.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("onAdShowFailure___code=").append(error?.code).append(",message="),
                error?.desc,
                it
            )
        }
    }

    override fun onAdSkip() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdSkip", loadAd)
        loader.listener?.onAdClose()
        loader.listener?.onRewardVerify()
    }
}
