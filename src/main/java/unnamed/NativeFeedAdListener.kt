/*
 * Turns the Huanxiao native feed load result into slot state. An empty result is treated as a
 * failure with a catalogued error code. Otherwise the first response's express view and ecpm are
 * stored, true is reported, and interaction handling passes to NativeInteractionListener.
 */
package unnamed

import android.util.Pair
import com.huanxiao.sdk.api.AdError
import com.huanxiao.sdk.api.natives.HXNativeAdListener
import com.huanxiao.sdk.api.natives.HXNativeAdResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class NativeFeedAdListener(private val slot: HuanxiaoNativeAdapter, private val loadAd: LoadAd) : HXNativeAdListener {
    override fun onAdLoadSuccess(list: MutableList<HXNativeAdResponse>?) {
        // A null or empty list counts as no fill; if ErrorCodeEnum has no entry, the stored code
        // reads "null".
        if (list.isNullOrEmpty()) {
            val errorCodeEnum = ErrorCodeEnum.get(30004)
            slot.error = com.teltalor.sdk.loadAd.model.AdError(errorCodeEnum?.code.toString(), "onFeedAdLoad___${errorCodeEnum?.content}")
            AdUtils.logWarnWithAd(slot.logTag + "___onFeedAdLoad___暂无广告填充", loadAd)
            slot.loadCallback?.invoke(Pair.create(false, slot))
            return
        }
        AdUtils.logWarnWithAd(slot.logTag + "___onAdLoadSuccess", loadAd)
        // Only the first response is used, and any further entries are ignored.
        val nativeAdResponse: HXNativeAdResponse = list[0]
        // status is added to rather than replaced, so repeated successes on one slot sum their
        // ecpm values.
        slot.status+=nativeAdResponse.ecpm.toInt()
        val adView = nativeAdResponse.expressAdView
        slot.nativeAdViews.add(NativeAdView(adView,nativeAdResponse.ecpm.toInt()))
        // The callback runs before the interaction listener is attached below.
        slot.loadCallback?.invoke(Pair.create(true, slot))
        // 广告事件监听
        nativeAdResponse.interactionListener = NativeInteractionListener(slot,loadAd,adView)
    }


    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdLoadError___code=${error?.code},message=${error?.msg}", loadAd)
        slot.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        slot.loadCallback?.invoke(Pair.create(false, slot))
    }

}
