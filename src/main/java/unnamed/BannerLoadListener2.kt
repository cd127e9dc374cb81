/*
 * Writes the banner SDK's callbacks for a BannerAdProvider back into that provider, and logs each
 * one with loadAd. A load failure stores an AdError and reports false through loadCallback. A load
 * success stores the ad and its price and reports true. Render success attaches
 * InteractionAdListener to the stored bannerAd, so it acts only after onLoadSuccess has stored an
 * ad.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.banner.BannerAdLoadListener
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerLoadListener2(private val provider: BannerAdProvider, private val loadAd: LoadAd) : BannerAdLoadListener {
    /**
     * Only reports through the listener when one is set, as for the interstitial.
     */
    override fun onAdFail(ad: IBannerAd?, error: AdError?, index: Int) {
        AdUtils.logWarnWithAd(provider.logTag + "___onAdFail___code=${error?.code},msg=${error?.message}", loadAd)
        provider.listener?.let {
            // onAdFail leaves error and loadCallback untouched, so a waiting loader hears nothing
            // from this path.
            FailureReporter.reportFailure(StringBuilder().append(provider.logTag).append("___onAdFail___code=").append(error?.code).append(",msg="), error?.message, it)
        }
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd(provider.logTag + "___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        // A null code becomes the text "null", since toString on a null Int? yields that string.
        provider.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        provider.loadCallback?.invoke(Pair.create(false, provider))
    }

    override fun onLoadSuccess(ad: IBannerAd?) {
        AdUtils.logWarnWithAd(provider.logTag + "___onLoadSuccess", loadAd)
        provider.bannerAd = ad
        // Status is the ad data price, or 0 when the ad or its data is null.
        provider.status = ad?.data?.price ?: 0
        provider.loadCallback?.invoke(Pair.create(true, provider))
    }

    override fun onRenderSuccess(ad: IBannerAd?) {
        AdUtils.logWarnWithAd(provider.logTag + "___onRenderSuccess", loadAd)
        provider.bannerAd?.setInteractionListener(InteractionAdListener(provider, loadAd))
    }
}
