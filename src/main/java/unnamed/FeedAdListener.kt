/*
 * Relays MagicFeedAd events into a MagicFeedLoader holder. Click, close and exposure events pass
 * the holder's current adView to its feedListener. An error records an AdError and invokes
 * loadCallback with false. A loaded event reads the adView from the holder's magicAd, stores it,
 * appends a NativeAdView with the bid price to nativeAdViews and invokes loadCallback with true.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.feed.MagicFeedAd
import com.teltalor.magic.mgc.ad.feed.MagicFeedAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedAdListener(private val feedHolder: MagicFeedLoader, private val loadAd: LoadAd) : MagicFeedAdListener {
    override fun onMgcFeedAdClick(ad: MagicFeedAd?) {
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdClick", loadAd)
        feedHolder.feedListener?.onClick(feedHolder.adView)
    }

    override fun onMgcFeedAdClose(ad: MagicFeedAd?) {
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdClose", loadAd)
        feedHolder.feedListener?.onAdClose(feedHolder.adView)
    }

    /**
     * The data is only logged as JSON and changes no holder state.
     */
    override fun onMgcFeedAdData(ad: MagicFeedAd?, data: MutableMap<Any?, Any?>?) {
        AdUtils.logWarnWithAd(
            feedHolder.logTag + "___onMgcFeedAdData___data=" + Gson()
                .toJson(data), loadAd
        )
    }

    override fun onMgcFeedAdDidExposure(ad: MagicFeedAd?) {
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdDidExposure", loadAd)
        feedHolder.feedListener?.onADShow(feedHolder.adView)
    }

    override fun onMgcFeedAdError(ad: MagicFeedAd?, magicAdError: MagicAdError?) {
        AdUtils.logWarnWithAd(
            feedHolder.logTag + "___onMgcFeedAdError___code=" + magicAdError?.code + ",msg=" + magicAdError?.msg,
            loadAd
        )
        // The code is turned into a string with toString, so a null error gives the code text
        // "null".
        feedHolder.error = com.teltalor.sdk.loadAd.model.AdError(
            magicAdError?.code.toString(),
            magicAdError?.msg
        )
        feedHolder.loadCallback?.invoke(Pair.create(false, feedHolder))
    }

    override fun onMgcFeedAdHidden(ad: MagicFeedAd?) {
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdHidden", loadAd)
    }

    override fun onMgcFeedAdLoaded(ad: MagicFeedAd?) {
        // When magicAd or its adView is null, the event is dropped: nothing is logged and
        // loadCallback is not invoked, so the caller gets neither result from it.
        val adView = feedHolder.magicAd?.adView ?: return
        feedHolder.adView = adView
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdLoaded", loadAd)
        feedHolder.nativeAdViews.add(NativeAdView(adView, feedHolder.magicAd?.bidPrice))
        feedHolder.loadCallback?.invoke(Pair.create(true, feedHolder))
    }

    override fun onMgcFeedAdShow(ad: MagicFeedAd?) {
        AdUtils.logWarnWithAd(feedHolder.logTag + "___onMgcFeedAdShow", loadAd)
    }
}
