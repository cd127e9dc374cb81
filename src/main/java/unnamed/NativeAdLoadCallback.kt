package unnamed

import android.util.Pair
import com.jalnotra.open.NativeAd
import com.jalnotra.open.interfaces.AdViewNativeListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Adapts native ad results to the loader: every failure stores loader.error, then reports false
 * through loadCallback.
 */
class NativeAdLoadCallback(
    private val loader: NativeFeedAdSource,
    private val loadAd: LoadAd
) : AdViewNativeListener {

    override fun onNativeAdReceiveFailed(message: String?) {
        AdUtils.logWarnWithAd(msg = "${NativeFeedAdSource.getLogTag(loader)}___onError___error=${message}", loadAd = loadAd)

        loader.error = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            message
        )
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onNativeAdReceived(list: ArrayList<*>?) {
        // A null or empty list counts as no fill and takes the failure path.
        if (list.isNullOrEmpty()) {
            // 30004: error code looked up when no ad was returned
            loader.error = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
            )
            AdUtils.logWarnWithAd(msg = "${NativeFeedAdSource.getLogTag(loader)}___onNativeAdReceived__暂无广告填充", loadAd = loadAd)
            loader.loadCallback?.invoke(Pair.create(false, loader))
            return
        }

        // Clearing first makes a reload replace the earlier views and ads instead of appending to
        // them.
        loader.nativeAdViews.clear()
        NativeFeedAdSource.getNativeAds(loader).clear()
        NativeFeedAdSource.getNativeAds(loader).addAll(list as ArrayList<NativeAd>)

        val ad = list[0] as NativeAd
        // The first ad's price is added to the existing status rather than replacing it.
        loader.status = loader.status + ad.price.toInt()
        // No success is reported here. Every ad is rendered and each listener receives the whole
        // list, so the source reports once all of them have rendered.
        list.forEach { it.renderExpressNativeAd(NativeAdInteractionListener(loader, loadAd, it, list)) }
    }
}
