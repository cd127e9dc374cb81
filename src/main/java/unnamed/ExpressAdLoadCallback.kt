/*
 * Records native express ad load results on a FeedAdLoader3. A failure, or a null or empty list,
 * sets loader.error and reports false through loadCallback. A non-empty list replaces
 * loader.expressAds, sets loader.status from the ad prices and starts rendering each ad with a
 * NativeExpressListener.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener

class ExpressAdLoadCallback(
    private val loader: FeedAdLoader3,
    private val loadAd: LoadAd
) : UBiXNativeExpressAdListener {

    override fun onAdLoadFailed(error: AdError?) {
        AdUtils.logWarnWithAd(
            msg = "${loader.logTag}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}",
            loadAd = loadAd
        )
        // With a null error, the message is null and the code becomes the text "null".
        loader.error = com.teltalor.sdk.loadAd.model.AdError(
            error?.errorCode.toString(),
            error?.errorMessage
        )
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    /**
     * This method calls loadCallback only when no ads are returned.
     */
    override fun onAdLoadSucceed(datas: MutableList<NativeExpressAd>?) {
        AdUtils.logWarnWithAd(
            msg = "${loader.logTag}___onAdLoadSucceed",
            loadAd = loadAd
        )
        // Cleared before the empty check, so a no-fill result leaves no ads from an earlier load.
        loader.expressAds.clear()
        if (datas.isNullOrEmpty()) {
            val noFill = ErrorCodeEnum.get(30004)
            loader.error = com.teltalor.sdk.loadAd.model.AdError(
                noFill?.code.toString(),
                "onAdLoadSucceed___${noFill?.content}"
            )
            loader.loadCallback?.invoke(Pair.create(false, loader))
            return
        }
        if (null != datas) {
            loader.expressAds.addAll(datas)
        }

        // Status is overwritten on each pass, so it ends as the last ad's price; a null price
        // counts as 0, and the Long is narrowed to Int.
        datas?.forEach { ad ->
            loader.status = (ad?.price ?: 0L).toInt()

            //设置广告监听器
            ad.renderExpressNativeAd(NativeExpressListener(loader, loadAd, ad))
        }
    }
}
