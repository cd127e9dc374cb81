/*
 * Receives express feed load results for an AllianceFeedAdLoader. On an error or an empty result,
 * it stores an AdError in the loader and reports false through loadCallback. On success, it
 * replaces the loader's feedAds, clears nativeAdViews, adds each ad's ecpm to status, and attaches
 * an interaction listener to each ad before rendering it. The success path does not call
 * loadCallback itself.
 */
package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class ExpressFeedLoadListener(val feedLoader: AllianceFeedAdLoader, val loadAd: LoadAd) : SAExpressFeedAdLoadListener {

    /**
     * Feed广告加载失败
     */
    override fun onError(code: Int, message: String?) {
        AdUtils. logWarnWithAd(feedLoader.logTag + "___onError___code=$code,message=$message", loadAd)
        feedLoader.error = AdError(code.toString(), message)
        feedLoader.loadCallback?.invoke(Pair.create(false, feedLoader))
    }


    override fun onExpressFeedAdLoad(ads: MutableList<SAExpressFeedAd>?) {
        // A null list is treated the same as an empty one: both fail with the code and text of
        // ErrorCodeEnum entry 30004.
        if (ads.isNullOrEmpty()) {
            AdUtils. logWarnWithAd(feedLoader.logTag + "___onInterstitialAdLoad___广告加载失败", loadAd)
            feedLoader.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), ErrorCodeEnum.get(30004)?.content)
            feedLoader.loadCallback?.invoke(Pair.create(false, feedLoader))
        } else {
            feedLoader.feedAds.clear()
            feedLoader.feedAds.addAll(ads)
            feedLoader.nativeAdViews.clear()
            // status is added to and is not reset here. The ecpm strings "10.5" and "8" add 10 + 8
            // = 18, and a missing or non-numeric ecpm adds 0.
            ads.forEach { ad ->
                feedLoader.status += ad.ecpm?.toDoubleOrNull()?.toInt() ?: 0
                ad.setExpressFeedAdInteractionListener(FeedAdInteractionListener(feedLoader, loadAd, ad))
                ad.render()
            }
        }
    }


    override fun onResourceLoad() {
    }


}
