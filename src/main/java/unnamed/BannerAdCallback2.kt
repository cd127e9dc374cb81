/*
 * Forwards UBiX banner events to the owning provider. Each event is logged with the ad first.
 * Clicks, closes and exposures then go to provider.listener. Load results set provider.error or
 * provider.status before calling provider.loadCallback with a success flag and the provider.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.banner.UBiXBannerAdListener

class BannerAdCallback2(val provider: UbixBannerLoader, val loadAd: LoadAd) : UBiXBannerAdListener {
    override fun onAdClicked() {
        logWarnWithAd(provider.tag + "___onAdClicked", loadAd)
        provider.listener?.onClick()
    }

    override fun onAdClosed() {
        logWarnWithAd(provider.tag + "___onAdClosed", loadAd)
        provider.listener?.onAdClose()
    }

    override fun onAdExposeFailed(e: AdError?) {
        logWarnWithAd(provider.tag + "___onAdExposeFailed___" + "code=" + e?.errorCode + ",msg=" + e?.errorMessage, loadAd)
        // An exposure failure is reported only when a listener is attached; the code is built into
        // the prefix and the message is passed separately.
        provider.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("onAdExposeFailed___code=").append(e?.errorCode).append(",msg="),
                e?.errorMessage,
                it
            )
        }
    }

    override fun onAdExposed() {
        logWarnWithAd(provider.tag + "___onAdExposed", loadAd)
        provider.listener?.onShow()
    }

    override fun onAdLoadFailed(e: AdError?) {
        logWarnWithAd(provider.tag + "___onAdLoadFailed___" + "code=" + e?.errorCode + ",msg=" + e?.errorMessage, loadAd)
        // The code is turned into a string, so a null error gives the text "null" here rather than
        // a null code.
        provider.error = com.teltalor.sdk.loadAd.model.AdError(e?.errorCode.toString(), e?.errorMessage)
        provider.loadCallback?.invoke(Pair.create(false, provider))
    }

    override fun onAdLoadSucceed() {
        logWarnWithAd(provider.tag + "___onAdLoadSucceed", loadAd)
        // Status holds the manager's price converted with toInt; a missing manager or price gives
        // 0.
        provider.status = (provider.bannerManager?.price ?: 0).toInt()
        provider.loadCallback?.invoke(Pair.create(true, provider))
    }
}
