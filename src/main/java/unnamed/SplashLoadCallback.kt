/*
 * Handles splash load results for a FanweiSplashAd. A loaded ad is stored on the adapter, its ecpm
 * is saved as status, and a SplashAdListener4 is attached for interaction events before true is
 * reported. Errors and timeouts both report false.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgSplashAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

internal class SplashLoadCallback(private val adapter: FanweiSplashAd, private val loadAd: LoadAd) : PtgAdNative.SplashAdListener {
    override fun onError(error: AdError?) {
        AdUtils.logWarnWithAd("${adapter.logTag}___onAdLoadFailure___code=${error?.errorCode},message=${error?.message}",loadAd)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onSplashAdLoad(ad: PtgSplashAd?) {
        adapter.splashAd = ad
        // The Long ecpm is narrowed with toInt(), and a null ad gives 0.
        adapter.status = (adapter.splashAd?.ecpm ?: 0L).toInt()
        AdUtils.logWarnWithAd("${adapter.logTag}___onSplashAdLoad${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}", loadAd)
        // The interaction listener is attached before loadCallback fires, so it is already in
        // place when the caller goes on to use the ad.
        adapter.splashAd?.setSplashInteractionListener(SplashAdListener4(adapter, loadAd))
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onTimeout() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onTimeout",loadAd)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }
}
