/*
 * Receives Baidu express feed results for a BaiduFeedLoader. Every failure path (onNativeFail,
 * onNoAd, or a null or empty list) stores an AdError on the loader and invokes mLoadCallBack with
 * false. A non-empty load replaces expressAds, sums each ad's eCPM level into status, attaches
 * interaction, close and dislike listeners, and then renders each ad. onNativeLoad itself never
 * invokes the callback with true.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduExpressAdListener(private val feedAd: BaiduFeedLoader, private val loadAd: LoadAd) :
    BaiduNativeManager.ExpressAdListener {
    @Override
    override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
        AdUtils.logWarnWithAd(feedAd.logTag + "___onNativeFail" + "___code=$code,message=$message", loadAd)
        feedAd.error = AdError(errorCode = code.toString(), errorMsg = message)
        feedAd.mLoadCallBack?.invoke(Pair.create(false, feedAd))
    }

    @Override
    override fun onNativeLoad(responses: MutableList<ExpressResponse>?) {
        AdUtils.logWarnWithAd(feedAd.logTag + "___onNativeLoad" + "___adCount=${responses?.size}", loadAd)
        if (responses.isNullOrEmpty()) {
            feedAd.error = AdError(
                errorCode = ErrorCodeEnum.get(30004)?.code.toString(),
                errorMsg = "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content
            )
            AdUtils.logWarnWithAd(feedAd.logTag + "___onNativeLoad___暂无广告填充", loadAd)
            feedAd.mLoadCallBack?.invoke(Pair.create(false, feedAd))
        } else {
            feedAd.expressAds.clear()
            feedAd.expressAds.addAll(responses)
            // nativeAdViews is only emptied here, not filled.
            feedAd.nativeAdViews.clear()
            responses.forEach { item ->
                //竞价：cpm累加
                feedAd.status = feedAd.status + (item?.getECPMLevel()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0)
                item.setInteractionListener(ExpressAdListener3(feedAd, item))
                item.setAdCloseListener(ExpressCloseAdapter(feedAd))
                item.setAdDislikeListener(FeedDislikeListener(feedAd, item))
                item.render()
            }
        }
    }

    /**
     * This callback and the two video download callbacks below are ignored.
     */
    override fun onLpClosed() {
    }

    @Override
    override fun onVideoDownloadFailed() {
    }

    @Override
    override fun onVideoDownloadSuccess() {
    }

    @Override
    override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
        AdUtils.logWarnWithAd(feedAd.logTag + "___onNoAd" + "___code=$code,message=$message", loadAd)
        feedAd.error = AdError(errorCode = code.toString(), errorMsg = message)
        feedAd.mLoadCallBack?.invoke(Pair.create(false, feedAd))
    }

}
