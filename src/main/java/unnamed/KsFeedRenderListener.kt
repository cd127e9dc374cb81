package unnamed

import android.view.View
import com.kwad.sdk.api.KsFeedAd
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Render result of one Kuaishou feed ad: a rendered view gets the interaction listener and joins
 * nativeAdViews, a failure adds an empty entry; the loader reports once every ad has a result.
 */
class KsFeedRenderListener(
    private val feedAd: KsFeedAd,
    private val loader: AdSourceWrapper,
    private val loadAd: LoadAd?,
    private val ads: List<KsFeedAd>
) : KsFeedAd.AdRenderListener {
    override fun onAdRenderSuccess(view: View?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdRenderSuccess", loadAd)
        feedAd.setAdInteractionListener(KsFeedAdListener(loader, loadAd, view))
        loader.nativeAdViews.add(NativeAdView(view, feedAd.ecpm))
        loader.handleFeedAds(ads)
    }

    override fun onAdRenderFailed(code: Int, msg: String?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdRenderFailed__code=${code}__msg=$msg", loadAd)
        loader.nativeAdViews.add(NativeAdView())
        loader.handleFeedAds(ads)
    }
}
