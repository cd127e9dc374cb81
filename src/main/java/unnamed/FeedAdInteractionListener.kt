/*
 * Relays the events of one SAExpressFeedAd to the AllianceFeedAdLoader given to it. Each render
 * callback appends a NativeAdView to the loader's nativeAdViews and then calls handleFeedAds with
 * the loader's feed ads. Click, close and show events go to the loader's feedListener, along with
 * the view stored for sdkAd in the loader's feed view map.
 */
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
        logWarnWithAd("${AllianceFeedAdLoader.getLogTag(loader)}___onAdClick", loadAd)
        // The view passed here is the one onRenderSuccess stored for this sdkAd.
        loader.feedListener?.onClick(AllianceFeedAdLoader.getFeedViewMap(loader)[sdkAd])
    }

    override fun onAdClose() {
        logWarnWithAd("${AllianceFeedAdLoader.getLogTag(loader)}___onAdClose", loadAd)
        loader.feedListener?.onAdClose(AllianceFeedAdLoader.getFeedViewMap(loader)[sdkAd])
    }

    override fun onAdShow() {
        logWarnWithAd("${AllianceFeedAdLoader.getLogTag(loader)}___onAdShow", loadAd)
        loader.feedListener?.onADShow(AllianceFeedAdLoader.getFeedViewMap(loader)[sdkAd])
    }

    override fun onRenderFail(code: Int, msg: String?) {
        logWarnWithAd("${AllianceFeedAdLoader.getLogTag(loader)}___onRenderFail___code=$code,msg=$msg", loadAd)
        // An empty NativeAdView is added, so a failed render still adds an entry to nativeAdViews,
        // as a successful one does.
        loader.nativeAdViews.add(NativeAdView())
        AllianceFeedAdLoader.handleFeedAds(loader, AllianceFeedAdLoader.getFeedAds(loader))
    }

    override fun onRenderSuccess(view: View?) {
        logWarnWithAd("${AllianceFeedAdLoader.getLogTag(loader)}___onRenderSuccess", loadAd)
        // A null view adds no entry and skips handleFeedAds.
        view?.let {
            AllianceFeedAdLoader.getFeedViewMap(loader)[sdkAd] = it
            // An eCPM string that is empty or not numeric counts as 0; decimals are truncated.
            loader.nativeAdViews.add(NativeAdView(it, sdkAd.getECPM()?.toDoubleOrNull()?.toInt() ?: 0))
            AllianceFeedAdLoader.handleFeedAds(loader, AllianceFeedAdLoader.getFeedAds(loader))
        }

    }
}
