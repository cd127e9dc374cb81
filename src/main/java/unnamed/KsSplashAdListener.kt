/*
 * Bridges Ks splash load callbacks onto a KsSplashAdWrapper. onError stores an AdError and sends
 * false to parent.loadCallback. onSplashScreenAdLoad stores the ad and its eCPM as status, then
 * sends true. onRequestResult only logs.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsSplashAdListener(
    val parent: KsSplashAdWrapper,
    val loadAd: LoadAd?
) : KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, msg: String) {
        AdUtils.logWarnWithAd(parent.tag + "___onError___code=" + code + ",message=" + msg, loadAd)
        // An Int code becomes its string, so 40004 becomes "40004".
        parent.error = AdError(code.toString(), msg)
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(false, parent)
            callback.invoke(pair)
        }
    }

    override fun onRequestResult(adNumber: Int) {
        AdUtils.logWarnWithAd(parent.tag + "___onRequestResult___" + adNumber, loadAd)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        // The cpm is only added to the log in test mode. A null ad logs 0.
        AdUtils.logWarnWithAd(parent.tag + "___onSplashScreenAdLoad" + (if (AppConfig.getTestMode()) "___cpm=" + (ad?.getECPM() ?: 0) + "___" else ""), loadAd)
        parent.ksSplashAd = ad
        // A null ad gives status 0.
        parent.status = parent.ksSplashAd?.getECPM() ?: 0
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(true, parent)
            // Success is reported even when the ad is null.
            callback.invoke(pair)
        }
    }
}
