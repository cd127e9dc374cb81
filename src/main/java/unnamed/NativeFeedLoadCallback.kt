/*
 * Handles Adgain native feed load results for an AdgainFeedAdLoader. An error, or an empty result,
 * stores an AdError and reports false through loadCallBack. Otherwise each ad is stored, its price
 * is added to status, and its view is recorded. The ads are then passed to onNativeAdsRendered,
 * which decides success.
 */
package unnamed

import android.util.Pair
import com.adgain.sdk.api.AdError
import com.adgain.sdk.api.NativeAdData
import com.adgain.sdk.api.NativeAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class NativeFeedLoadCallback(
    val loader: AdgainFeedAdLoader,
    val loadAd: LoadAd,
) : NativeAdLoadListener {
    override fun onAdError(msg: AdError?) {
        logWarnWithAd("${loader.logTag}___onAdError__code=${msg?.errorCode}__msg=${msg?.message}", loadAd)
        loader.error = com.teltalor.sdk.loadAd.model.AdError(msg?.errorCode.toString(), msg?.message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onAdLoad(ads: List<NativeAdData>?) {
        logWarnWithAd("${loader.logTag}___onAdLoad___adCount=${ads?.size}", loadAd)
        // A null list and an empty list both count as no fill, and both use error code 30004.
        if (ads.isNullOrEmpty()) {
            loader.error = com.teltalor.sdk.loadAd.model.AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
            )
            logWarnWithAd("${loader.logTag}___onFeedAdLoad___暂无广告填充", loadAd)
            loader.loadCallBack?.invoke(
                Pair.create(
                    false,
                    loader
                )
            )
        } else {
            // Only the views are reset; nativeAds keeps entries from earlier loads and status
            // keeps its earlier total.
            loader.nativeAdViews.clear()
            for (ad in ads) {
                loader.nativeAds.add(ad)
                // status accumulates prices; for example, ads priced 50 and 30 add 80.
                loader.status += ad.price
                // The event listener is attached only when a feed view exists, but a view entry is
                // still added below with a possibly null view.
                ad.feedView?.let { feedView ->
                    ad.setNativeAdEventListener(
                        AdgainNativeAdListener(
                            loader,loadAd,ad
                        )
                    )
                }
                loader.nativeAdViews.add(
                    NativeAdView(
                        view = ad.feedView,
                        ecpm = ad.price
                    )
                )
            }
            // No callback is invoked here; reporting is left to the loader.
            loader.onNativeAdsRendered(ads)
        }
    }
}
