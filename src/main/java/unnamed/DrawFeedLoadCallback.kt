/*
 * Receives draw-feed load results for a CsjDrawAdLoader. Usable ads are kept and rendered, while
 * an empty result or an error stores an AdError on the adapter and reports false through its
 * loadCallback. Success is never reported here; it is left to the CsjDrawRenderListener attached
 * to each ad before render() is called.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class DrawFeedLoadCallback(private val adapter: CsjDrawAdLoader, private val loadAd: LoadAd) : TTAdNative.DrawFeedAdListener {
    override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
        AdUtils.logWarnWithAd("${adapter.logTag}___onNativeExpressAdLoad___adCount=${ads?.size}", loadAd)
        // Clearing first drops ads from an earlier load, so the list holds only this result.
        adapter.drawAds.clear()
        // Only express ads are kept for rendering
        ads?.forEach {
            if (it.mediationManager.isExpress) {
                adapter.drawAds.add(it)
            }
        }
        adapter.nativeAdViews.clear()
        // This branch covers a null list, an empty list and a list whose ads are all non-express,
        // and each gets the content of error code 30004.
        if (adapter.drawAds.isNullOrEmpty()) {
            val ece = ErrorCodeEnum.get(30004)
            adapter.error = AdError(ece?.code.toString(), "onFeedloadFail___${ece?.content}")
            AdUtils.logWarnWithAd("${adapter.logTag}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            adapter.loadCallback?.invoke(Pair.create(false, adapter))
        } else {
            adapter.drawAds.forEach {
                // Each ad gets its own render listener, bound to that ad, and the load result is
                // reported from there.
                it.setExpressRenderListener(CsjDrawRenderListener(adapter, it))
                it.render()
            }

        }
    }

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${adapter.logTag}___onError___code=$code,message=$message", loadAd)
        adapter.error = AdError(code.toString(), message)
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }
}
