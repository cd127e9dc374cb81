/*
 * Relays UBiX interstitial SDK callbacks to a UBiXInterstitialAd session. Load results go to
 * session.loadCallback as (success, session) pairs. Exposure, click, close and exposure failures
 * go to session.listener. Each callback logs with session.tag before forwarding.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener

class InterstitialAdListener3(
    private val session: UBiXInterstitialAd,
    private val adLoad: LoadAd
) : UBiXInterstitialAdListener {

    override fun onAdLoadSucceed() {
        // The SDK price, or 0 when the manager or price is null, is stored in status as an Int,
        // and the cpm is logged only in test mode.
        session.status = (session.interstitialManager?.price ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            session.tag + "___onAdLoadSucceed" + if (AppConfig.testMode) {
                "___cpm=" + session.status + "___"
            } else {
                ""
            }, adLoad
        )
        session.loadCallback?.invoke(
            Pair.create(
                true, session
            )
        )
    }

    override fun onAdLoadFailed(adError: AdError?) {
        AdUtils.logWarnWithAd(
            session.tag + "___onAdLoadFailed___code=" + (adError?.errorCode) + ",msg=" + (adError?.errorMessage),
            adLoad
        )
        // The SDK error is wrapped in the library's own AdError, so a null adError gives the code
        // string "null".
        session.error =
            com.teltalor.sdk.loadAd.model.AdError((adError?.errorCode).toString(), adError?.errorMessage)
        session.loadCallback?.invoke(
            Pair.create(
                false, session
            )
        )
    }

    override fun onAdExposed() {
        AdUtils.logWarnWithAd(
            session.tag + "___onAdExposed", adLoad
        )
        session.listener?.onShow()
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd(
            session.tag + "___onAdClicked", adLoad
        )
        session.listener?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd(
            session.tag + "___onAdClosed", adLoad
        )
        session.listener?.onAdClose()
        // Closing also fires onRewardVerify, right after onAdClose.
        session.listener?.onRewardVerify()
    }

    override fun onAdExposeFailed(adError: AdError?) {
        AdUtils.logWarnWithAd(
            session.tag + "___onAdExposeFailed___code=" + (adError?.errorCode) + ",msg=" + (adError?.errorMessage),
            adLoad
        )
        // The failure is reported only when a listener is set.
        session.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("onAdExposeFailed___code=").append(adError?.errorCode).append(",msg="),
                adError?.errorMessage,
                it
            )
        }
    }
}
