/*
 * Receives the express-ad load outcome for a FanweiBannerAd. On load it stores the ad and its ecpm
 * as status, attaches TuoxinExpressAdListener2 and starts rendering; on a null ad or an SDK error
 * it reports false.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class TuoxinExpressAdListener(private val adManager: FanweiBannerAd, private val loadAd: LoadAd) :
    PtgAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(expressAd: PtgNativeExpressAd?) {
        // A null ad reports false without logging or setting any error.
        if (expressAd == null) {
            adManager.loadCallback?.invoke(Pair.create(false, adManager))
            return
        }
        adManager.nativeAd = expressAd
        // Status falls back to 0 when the ecpm is null.
        adManager.status = adManager.nativeAd?.ecpm?.toInt() ?: 0
        AdUtils.logWarnWithAd(adManager.logTag + "___onNativeExpressAdLoad" + if (AppConfig.testMode) "___cpm=" + adManager.status + "___" else "", loadAd)
        adManager.nativeAd?.apply {
            // The interaction listener is attached before render() is called.
            setExpressInteractionListener(TuoxinExpressAdListener2(adManager, loadAd))
            render()
        }
    }

    override fun onError(error: AdError?) {
        // Only logs and reports false; the SDK AdError is not copied into adManager.error.
        AdUtils.logWarnWithAd(adManager.logTag + "___onError___code=" + error?.errorCode + ",message=" + error?.message, loadAd)
        adManager.loadCallback?.invoke(Pair.create(false, adManager))
    }


}
