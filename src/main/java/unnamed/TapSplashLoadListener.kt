package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Splash load results for TapSplashSource. They are reported through loadCallback as false or
 * true.
 */
class TapSplashLoadListener(
    val source: TapSplashSource,
    val loadAd: LoadAd?
) : TapAdNative.SplashAdListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${TapSplashSource.getLogTag(source)}___onSplashAdLoadFail___code=$code,message=$message", loadAd)
        source.error = AdError(code.toString(), message)
        source.loadCallback.invoke(Pair.create(false, source))
    }

    override fun onSplashAdLoad(ad: TapSplashAd?) {
        TapSplashSource.setSplashAd(source, ad)
        // A null ad gives status 0. The Long price is narrowed to Int.
        source.status = (ad?.price ?: 0L).toInt()
        // The interaction listener is attached before success is reported.
        ad?.setSplashInteractionListener(TapSplashAdListener(source, loadAd))
        AdUtils.logWarnWithAd("${TapSplashSource.getLogTag(source)}___onSplashAdLoad${if (AppConfig.testMode) "___cpm=${source.status}___" else ""}", loadAd)
        source.loadCallback.invoke(Pair.create(true, source))
    }
}
