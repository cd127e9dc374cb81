/*
 * Connects the express-ad load listener to a NativeFeedAdLoader. An error, or a result with no
 * ads, stores an AdError on the holder and sends false through its load callback. A result with
 * ads replaces the holder's ad list, then binds and renders each ad. No true result is sent from
 * this class.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 * @Description:穿山甲类型广告数据源接口自定义广告监听器
 */
class ExpressAdListener2(
    val expressHolder: NativeFeedAdLoader,
    val loadAd: LoadAd
) : TTAdNative.NativeExpressAdListener {
    override fun onError(errorCode: Int, message: String?) {
        AdUtils.logWarnWithAd("${expressHolder.adTag}___onError___code=$errorCode,message=$message", loadAd)
        // The error is stored before the callback, so a caller that reads error after a false
        // result sees this failure's code and message.
        expressHolder.error = AdError(errorCode.toString(), message)
        expressHolder.getLoadCallback()?.invoke(Pair.create(false, expressHolder))
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        AdUtils.logWarnWithAd("${expressHolder.adTag}___onNativeExpressAdLoad___adCount=" + ads?.size, loadAd)
        // Both lists are cleared on every result, so ads and views from an earlier request are
        // dropped even when this one returns nothing.
        expressHolder.expressAds.clear()
        expressHolder.nativeAdViews.clear()
        ads?.let {
            expressHolder.expressAds.addAll(it)
        }
        // The list was just filled from ads, so a null ads and an empty ads both end here with the
        // 30004 error.
        if (expressHolder.expressAds.isNullOrEmpty()) {
            expressHolder.error =
                AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}"
                )
            AdUtils.logWarnWithAd("${expressHolder.adTag}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            expressHolder.getLoadCallback()?.invoke(Pair.create(false, expressHolder))
            return
        }

        // For each ad, bindExpressAd runs before render, in list order; with three ads, three
        // bind-then-render pairs run.
        expressHolder.expressAds.forEach { ad ->
            expressHolder.bindExpressAd(ad)
            ad.render()
        }
    }
}
