/*
 * Handles native express load results for a JutFeedLoader. A failure, or a null or empty list,
 * stores an AdError and reports false through loadCallBack. A non-empty list is appended to ads,
 * and one entry is rendered, with NativeExpressAdCallBack handling the rest.
 */
package unnamed

import com.jutui.ads.core.modle.AdError
import com.jutui.ads.core.nativeex.JuTuiNativeExpressAdLoadListener
import com.jutui.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import android.util.Pair

class NativeExpressAdListener2(
    private val nativeExpressAd: JutFeedLoader,
    private val loadAd: LoadAd
) : JuTuiNativeExpressAdLoadListener {

    override fun onAdLoadFail(e: AdError?) {
        logWarnWithAd(
            nativeExpressAd.logTag + "___onAdLoadFail___code=" + e?.code + ",msg=" + e?.message,
            nativeExpressAd.loadAd
        )
        // A missing message becomes the text "null" here rather than a null message.
        nativeExpressAd.error =
            com.teltalor.sdk.loadAd.model.AdError(e?.code.toString(), e?.message.toString())
        nativeExpressAd.loadCallBack?.invoke(Pair.create(false, nativeExpressAd))
    }

    override fun onAdLoadSuccess(list: MutableList<NativeExpressAd>?) {
        if (list != null && list.isNotEmpty()) {
            logWarnWithAd(nativeExpressAd.logTag + "___onAdLoadSuccess", loadAd)
            // Only nativeAdViews is cleared; entries already in ads stay, and the new list is
            // appended after them, so ads[0] below is whichever entry ads held first.
            nativeExpressAd.nativeAdViews.clear()
            nativeExpressAd.ads.addAll(list)
            val ad = nativeExpressAd.ads[0] as NativeExpressAd
            ad.render(
                NativeExpressAdCallBack(
                    nativeExpressAd, loadAd,
                    ad
                )
            )
        } else {
            logWarnWithAd(
                nativeExpressAd.logTag + "___onAdLoadSuccess___暂无广告填充",
                loadAd
            )
            // Code and content come from the ErrorCodeEnum entry for 30004; if get finds none,
            // both show as "null" in the error.
            val nearSlotEnum = ErrorCodeEnum.Companion.get(30004)
            nativeExpressAd.error = com.teltalor.sdk.loadAd.model.AdError(
                nearSlotEnum?.code.toString(),
                "onNativeAdReceived___${nearSlotEnum?.content}"
            )
            logWarnWithAd(
                nativeExpressAd.logTag + "___onAdLoadSuccess___暂无广告填充",
                nativeExpressAd.loadAd
            )
            nativeExpressAd.loadCallBack?.invoke(Pair.create(false, nativeExpressAd))
        }
    }
}
