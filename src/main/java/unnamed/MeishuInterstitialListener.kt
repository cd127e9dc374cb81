/*
 * Bridges Meishu interstitial callbacks to the slot. Load success stores the ad and its price, and
 * load failure stores an AdError; each reports through loadCallback. Rendering success attaches
 * the interaction listener. Ad-level failure after loading goes to FailureReporter instead of the
 * load callback.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuInterstitialListener(private val slot: MsInterstitialAd, private val loadAd: LoadAd) : InterstitialAdLoadListener {
    override fun onAdFail(ad: InterstitialAd?, error: AdError?, index: Int) {

        AdUtils.logWarnWithAd(slot.logTag+"___onAdFail___code=${error?.code},msg=${error?.message}",loadAd)
        // This path changes neither error nor loadCallback, and it reports only when a listener is
        // set, passing the tagged message prefix and the SDK message separately.
        slot.listener?.let {
            FailureReporter.reportFailure(StringBuilder().append(slot.logTag).append("___onAdFail___code=").append(error?.code).append(",msg="),error?.message,it)
        }
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd(slot.logTag+"___onLoadFail___code=${error?.code},msg=${error?.message}",loadAd)
        slot.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        slot.loadCallback?.invoke(Pair.create(false,slot))
    }

    override fun onLoadSuccess(ad: InterstitialAd?) {
        AdUtils.logWarnWithAd(slot.logTag+"___onLoadSuccess",loadAd)

        slot.interstitialAd = ad
        // The price comes from ad.data; a null ad or null data leaves status at 0.
        slot.status = if (ad != null && ad.data != null) {
            ad.data.price
        }else 0
        slot.loadCallback?.invoke(Pair.create(true,slot))
    }

    override fun onRenderSuccess(ad: InterstitialAd?) {
        AdUtils.logWarnWithAd(slot.logTag+"___onRenderSuccess",loadAd)

        // Interaction events are wired only once rendering succeeds, so an ad that never renders
        // has no interaction listener.
        slot.interstitialAd?.interactionListener = MeishuInteractionListener2(slot,loadAd)
    }

}
