/*
 * Receives Pangle (TTAdNative) express ad load results for a CsjDrawAdLoader. Returned ads replace
 * the provider's expressAds. An empty result or onError records an AdError and reports false. For
 * filled results, each ad gets interaction and video listeners and is rendered. No success is
 * reported from this class.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TtNativeExpressListener(
    private val provider: CsjDrawAdLoader,
    private val loadAd: LoadAd
) : TTAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(ads:MutableList<TTNativeExpressAd>?) {
        AdUtils.logWarnWithAd(provider.logTag+"___onNativeExpressAdLoad___adCount="+ads?.size, loadAd)
        // Clearing first drops ads from any earlier load.
        provider.expressAds.clear()
        ads?.let {
            provider.expressAds.addAll(it)
        }
        // nativeAdViews is emptied in both branches, so views from an earlier load never remain.
        provider.nativeAdViews.clear()
        // A null list and an empty list both end here, since neither adds anything to expressAds.
        if (provider.expressAds.isNullOrEmpty()) {
            provider.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}")
            AdUtils.logWarnWithAd(provider.logTag+"___onNativeExpressAdLoad___暂无广告填充", loadAd)
            provider.loadCallback?.invoke(Pair.create(false, provider))
        }else{
            // Listeners are attached before render() so they are in place before rendering starts.
            provider.expressAds.forEach { ad ->
                ad.setExpressInteractionListener(CsjExpressAdListener(provider,ad))
                ad.setVideoAdListener(TtVideoAdListener(provider))
                ad.render()
            }
        }

    }

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd(provider.logTag+"___onError___code=$code,message=$message", loadAd)
        provider.error =  AdError(code.toString(),message)
        provider.loadCallback?.invoke(Pair.create(false, provider))
    }

}
