/*
 * Receives GroMore feed results for NativeFeedAdLoader. An error or an empty list stores an
 * AdError and reports failure at once. Otherwise the old ads and views are cleared, the new ads
 * are kept, and each one is bound and rendered, leaving the final report to the render path.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * GroMore feed load listener of NativeFeedAdLoader: keeps the ads, binds each and renders it; the
 * render listener reports the load once every ad has rendered or failed.
 */
class PangleFeedLoadListener(
    val feedHolder: NativeFeedAdLoader,
    val loadAd: LoadAd
) : TTAdNative.FeedAdListener {
    override fun onError(errorCode: Int, message: String?) {
        AdUtils.logWarnWithAd("${feedHolder.adTag}___onError___code=$errorCode,message=$message", loadAd)
        feedHolder.error = AdError(errorCode.toString(), message)
        feedHolder.getLoadCallback()?.invoke(Pair.create(false, feedHolder))
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
        AdUtils.logWarnWithAd("${feedHolder.adTag}___onFeedAdLoad___adCount=" + ads?.size, loadAd)
        // Clearing both lists first keeps an earlier load's ads and views from being counted with
        // this one.
        feedHolder.feedAds.clear()
        feedHolder.nativeAdViews.clear()
        ads?.let { feedHolder.feedAds.addAll(it) }
        if (feedHolder.feedAds.isEmpty()) {
            // A null list and an empty list both take this path, using ErrorCodeEnum entry 30004.
            feedHolder.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}")
            AdUtils.logWarnWithAd("${feedHolder.adTag}___onFeedAdLoad___暂无广告填充", loadAd)
            feedHolder.getLoadCallback()?.invoke(Pair.create(false, feedHolder))
            return
        }
        // Iterates over a copy, so changes to feedAds during bind or render do not disturb the
        // loop.
        feedHolder.feedAds.toList().forEach { ad ->
            feedHolder.bindFeedAd(ad)
            ad.render()
        }
    }
}
