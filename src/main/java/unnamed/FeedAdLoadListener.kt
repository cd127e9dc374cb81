/*
 * Receives feed-ad load results from KsLoadManager on behalf of an AdSourceWrapper. Errors and
 * empty results report false through loadCallBack. A filled result replaces the wrapper's cached
 * ads and views, adds each ad's ecpm into status, and starts rendering each ad with a
 * KsFeedRenderListener. No success callback is made here.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoadListener constructor(private val loader: AdSourceWrapper, private val loadAd: LoadAd) :
    KsLoadManager.FeedAdListener {
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onError__code=${code}__msg=$msg", loadAd)
        loader.error = AdError(code.toString(), msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onFeedAdLoad(ad: MutableList<KsFeedAd>?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onFeedAdLoad___adCount=${ad?.size}", loadAd)
        // Null and an empty list are both treated as no fill and use error entry 30004.
        if (ad.isNullOrEmpty()) {
            loader.error = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
            )
            AdUtils.logWarnWithAd("${loader.logTag}___onFeedAdLoad___暂无广告填充", loadAd)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        } else {
            // Cleared first so views and ads from an earlier load do not mix with this batch; if
            // feedAds is null the new ads are not kept.
            loader.nativeAdViews.clear()
            loader.feedAds?.clear()
            loader.feedAds?.addAll(ad)
            with(loader) {
                ad.forEach { data ->
                    loader.status += data.ecpm
                    val builder = KsAdVideoPlayConfig.Builder()
                        .dataFlowAutoStart(false).videoAutoPlayType(1).build()
                    data.videoPlayConfig = builder
                    // Each render listener gets the whole list as well as its own ad.
                    data.render(KsFeedRenderListener(data, loader, loadAd, ad))
                }
            }
        }
    }
}
