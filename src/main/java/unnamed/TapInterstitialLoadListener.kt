/*
 * Bridges interstitial load results to TapTapInterstitialLoader. An error sets loader.error and
 * reports false. A loaded ad is stored on the loader, its price is copied into status, an
 * interaction listener is attached, and true is reported.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapInterstitialLoadListener(
    val loader: TapTapInterstitialLoader,
    val loadAd: LoadAd?
) : TapAdNative.InterstitialAdListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${TapTapInterstitialLoader.getLogTag(loader)}___onSplashAdLoadFail___code=$code,message=$message", loadAd)
        loader.error = AdError(code.toString(),message)
        loader.loadCallback?.invoke(Pair.create(false,loader))
    }

    override fun onInterstitialAdLoad(ad: TapInterstitialAd?) {
        TapTapInterstitialLoader.setInterstitialAd(loader, ad)
        // A missing ad or price gives 0. The Long price is narrowed with toInt, so values outside
        // the Int range wrap.
        loader.status = (TapTapInterstitialLoader.getInterstitialAd(loader)?.price?:0L).toInt()
        TapTapInterstitialLoader.getInterstitialAd(loader)?.setInteractionListener(InterstitialAdListener4(loader, loadAd))
        AdUtils.logWarnWithAd("${TapTapInterstitialLoader.getLogTag(loader)}___onInterstitialAdLoad${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}", loadAd)
        loader.loadCallback?.invoke(Pair.create(true,loader))
    }
}
