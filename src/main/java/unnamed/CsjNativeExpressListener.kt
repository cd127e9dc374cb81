/*
 * Adapts the ad SDK's native express load results to a CsjBannerAd. Each callback logs through
 * AdUtils and stores the outcome on the owner. It then calls the owner's loadCallback with a
 * success flag and the owner itself.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjNativeExpressListener(val owner: CsjBannerAd, val loadAd: LoadAd): TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onError__code=${code}__msg=$msg", loadAd)
        // The error is set before the callback fires, so the receiver can read it from the owner.
        owner.error = AdError(code.toString(), msg)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // A null list counts as size 0, so null and empty lists both fail; only the first of
        // several ads is kept.
        if ((ads?.size ?: 0) > 0) {
            owner.bannerAd = ads?.get(0)
            AdUtils.logWarnWithAd("${owner.logTag}___onNativeExpressAdLoad", loadAd)
            owner.loadCallback?.invoke(Pair.create(true, owner))
        } else {
            owner.error = AdError("", "onBannerLoadFail___暂无广告填充")
            AdUtils.logWarnWithAd("${owner.logTag}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            owner.loadCallback?.invoke(Pair.create(false, owner))
        }
    }

}
