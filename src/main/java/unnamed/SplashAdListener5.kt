/*
 * Passes GDT splash events to a GdtSplashAd owner. Load results set the owner's status price,
 * bidWon flag or error, then call loadCallback. Click, present and dismiss events go to the
 * owner's listener.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdListener5(val owner: GdtSplashAd, val loadAd: LoadAd) : SplashADListener {
    override fun onADClicked() {
        AdUtils.logWarnWithAd(owner.logTag + "__onADClicked", loadAd)
        owner.listener?.onClick()
    }

    override fun onADDismissed() {
        AdUtils.logWarnWithAd(owner.logTag + "___onADDismissed", loadAd)
        // Dismissal reports close first and then reward verification.
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onADExposure() {
        AdUtils.logWarnWithAd(owner.logTag + "__onADExposure", loadAd)
    }

    override fun onADLoaded(l: Long) {
        // With bindingType 3, an ecpm of 0 and a targetPrice of 50 give 50, and an ecpm of 120
        // gives 120. With any other bindingType, a non-positive or missing ecpm gives 0.
        owner.status = if (owner.loadAd?.bindingType == 3) {
            if ((owner.splashAd?.ecpm ?: 0) <= 0) {
                owner.loadAd?.targetPrice ?: 0
            } else {
                owner.splashAd?.ecpm ?: 0
            }
        } else {
            if ((owner.splashAd?.ecpm ?: 0) > 0) {
                owner.splashAd?.ecpm ?: 0
            } else {
                0
            }
        }
        // The price is added to the log only in test mode.
        AdUtils.logWarnWithAd(owner.logTag + "__onADLoaded" + if (AppConfig.testMode) "___cpm=${owner.status}___" else "", loadAd)
        // Every successful load marks the bid as won before the callback runs.
        owner.bidWon = true
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onADPresent() {
        AdUtils.logWarnWithAd(owner.logTag + "__onADPresent", loadAd)
        owner.listener?.onShow()
    }

    override fun onADTick(l: Long) {
        AdUtils.logWarnWithAd(owner.logTag + "__onADTick__" + l, loadAd)
    }

    override fun onNoAD(adError: AdError?) {
        val errorCode = adError?.errorCode
        val errorMsg = adError?.errorMsg
        AdUtils.logWarnWithAd(owner.logTag + "___onNoAD__errorCode=${errorCode}__errorMsg=${errorMsg}", loadAd)
        // A null adError produces the code text "null".
        owner.error = com.teltalor.sdk.loadAd.model.AdError(errorCode.toString(), errorMsg)
        owner.bidWon = false
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
