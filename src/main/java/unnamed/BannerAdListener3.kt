/*
 * Receives the Tap SDK's banner load result and records it on the slot. On success it stores the
 * ad, puts the integer price in status, attaches the interaction listener and reports true through
 * loadCallBack. On error it stores an AdError and reports false.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdListener3(private val slot: TapBannerAdLoader, private val loadAd: LoadAd) : TapAdNative.BannerAdListener {
    override fun onBannerAdLoad(ad: TapBannerAd?) {
        slot.bannerAd = ad
        // The price is truncated to an Int, and a missing ad or price gives 0.
        slot.status = slot.bannerAd?.price?.toInt() ?: 0
        AdUtils.logWarnWithAd(slot.logTag + "___onBannerAdLoad${if (AppConfig.testMode) "___cpm=${slot.status}___" else ""}", loadAd)
        slot.bannerAd?.setBannerInteractionListener(TapBannerAdListener(slot,loadAd))
        slot.loadCallBack?.invoke(Pair.create(true, slot))
    }

    override fun onError(code: Int, message: String?) {

        AdUtils.logWarnWithAd(slot.logTag + "___onSplashAdLoadFail___code=$code,message=$message", loadAd)

        slot.error = AdError(code.toString(), message)
        slot.loadCallBack?.invoke(Pair.create(false, slot))
    }
}
