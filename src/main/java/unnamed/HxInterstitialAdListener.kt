/*
 * Handles the Huanxiao interstitial load outcome for a slot. Success sets the price, hands later
 * interaction events to HxInterstitialAdListener2 and reports true. Failure converts the SDK error
 * into the shared AdError model and reports false.
 */
package unnamed

import android.util.Pair
import com.huanxiao.sdk.api.AdError
import com.huanxiao.sdk.api.interstitial.HXInterstitialAd
import com.huanxiao.sdk.api.interstitial.HXInterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class HxInterstitialAdListener(private val slot: HxInterstitialLoader, private val loadAd: LoadAd) : HXInterstitialAdListener {
    override fun onAdLoadSuccess(ad: HXInterstitialAd?) {
        // The price is read from the slot's stored interstitialAd, not from the ad argument; it
        // falls back to 0 when that is absent.
        slot.status = slot.interstitialAd?.ecpm?.toInt() ?: 0
        AdUtils.logWarnWithAd(slot.logTag + "___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${slot.status}___" else ""}", loadAd)
        ad?.interactionListener = HxInterstitialAdListener2(slot, loadAd)
        slot.loadCallback?.invoke(Pair.create(true, slot))
    }

    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdLoadError___code=${error?.code},message=${error?.msg}", loadAd)
        // A null error yields the code string "null".
        slot.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        slot.loadCallback?.invoke(Pair.create(false, slot))
    }

}
