package unnamed

import android.view.View
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * 【信息流】
 *
 */
class FeedAdInteractionListener(
    val loader: AllianceFeedAdLoader,
    val loadAd: LoadAd,
    val sdkAd: SAExpressFeedAd
) : SAExpressFeedAdInteractionListener {

    override fun onAdClick() {
        logWarnWithAd("${getLogTag(loader)}___onAdClick", loadAd)
        // Returns a null view when this ad never rendered successfully.
        loader.feedListener?.onClick(getFeedViewMap(loader)[sdkAd])
    }

    override fun onAdClose() {
        logWarnWithAd("${getLogTag(loader)}___onAdClose", loadAd)
        loader.feedListener?.onAdClose(getFeedViewMap(loader)[sdkAd])
    }

    override fun onAdShow() {
        logWarnWithAd("${getLogTag(loader)}___onAdShow", loadAd)
        loader.feedListener?.onADShow(getFeedViewMap(loader)[sdkAd])
    }

    override fun onRenderFail(code: Int, msg: String?) {
        logWarnWithAd("${getLogTag(loader)}___onRenderFail___code=$code,msg=$msg", loadAd)
        // An empty placeholder still counts this ad as having a render result.
        loader.nativeAdViews.add(NativeAdView())
        handleFeedAds(loader, getFeedAds(loader))
    }

    override fun onRenderSuccess(view: View?) {
        logWarnWithAd("${getLogTag(loader)}___onRenderSuccess", loadAd)
        // A null view adds no entry and runs no check.
        view?.let {
            getFeedViewMap(loader)[sdkAd] = it
            // The eCPM string must parse as an integer, or parseInt throws.
            loader.nativeAdViews.add(NativeAdView(it, Integer.parseInt(sdkAd.getECPM())))
            handleFeedAds(loader, getFeedAds(loader))
        }

    }
}
