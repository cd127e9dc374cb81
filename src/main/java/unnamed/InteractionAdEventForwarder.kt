/*
 * Receives load results for an interaction ad and passes them to the FanweiInterstitial host's
 * loadCallback. On success it stores the ad and its ecpm on the host and attaches an
 * InteractionAdListener2 for later events. On error it logs the code and message and reports
 * failure without storing anything.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class InteractionAdEventForwarder(
    private val host: FanweiInterstitial,
    private val loadAd: LoadAd
) : PtgAdNative.InteractionExpressAdListener {

    override fun onError(error: AdError?) {
        AdUtils.logWarnWithAd(host.tag + "___" + "onError___code=${error?.errorCode},message=${error?.message}", loadAd)
        host.loadCallback?.invoke(Pair.create(false, host))
    }

    override fun onInteractionAdLoad(ad: PtgInteractionAd?) {
        host.ad = ad
        // The Long ecpm is truncated to Int, and a missing ecpm gives 0. The price is added to the
        // log only in test mode.
        host.status = (host.ad?.ecpm ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            host.tag + "___" + "onInteractionAdLoad" + if (AppConfig.testMode) "___cpm=" + host.status + "___" else "",
            loadAd
        )
        // The interaction listener is attached before loadCallback, so events after the callback are
        // handled.
        host.ad?.setAdInteractionListener(InteractionAdListener2(host, loadAd))

        host.loadCallback?.invoke(Pair.create(true, host))
    }
}
