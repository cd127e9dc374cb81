package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Reports the splash load outcome to parent.loadCallback as Pair(success, parent), with false for
 * errors and true for a loaded ad.
 */
class KsSplashAdListener(
    val parent: KsSplashAdWrapper,
    val loadAd: LoadAd?
) : KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, msg: String) {
        AdUtils.logWarnWithAd(parent.getTag() + "___onError___code=" + code + ",message=" + msg, loadAd)
        // The error is stored on parent before the callback so the receiver can read it.
        parent.setError(AdError(code.toString(), msg))
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create(false, parent)
            callback.invoke(pair)
        }
    }

    /**
     * This is only logged and never completes the load.
     */
    override fun onRequestResult(adNumber: Int) {
        AdUtils.logWarnWithAd(parent.getTag() + "___onRequestResult___" + adNumber, loadAd)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        AdUtils.logWarnWithAd(parent.getTag() + "___onSplashScreenAdLoad" + (if (AppConfig.getTestMode()) "___cpm=" + (ad?.getECPM() ?: 0) + "___" else ""), loadAd)
        parent.setKsSplashAd(ad)
        // A null ad gives mCPM 0.
        parent.mCPM = parent.getKsSplashAd()?.getECPM() ?: 0
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create(true, parent)
            callback.invoke(pair)
        }
    }
}
