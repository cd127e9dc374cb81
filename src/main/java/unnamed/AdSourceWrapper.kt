/*
 * Wraps a feed ad load for one network: load builds a scene from the LoadAd and starts the SDK
 * load, passing itself to FeedAdLoadListener. handleFeedAds then reports the result through
 * loadCallBack. It does so only once nativeAdViews has as many entries as the ads received, and it
 * drops any entry whose view is null before reporting. Each ad in feedAds gets the bidding
 * outcome: a loss report with the winner's price and network, or a win notice with both prices.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 快手信息流广告
 */
class AdSourceWrapper(mLoadCallBack: AdLoadCallback) : BaseAdLoader() {

    private var context: Context? = null

    var loadCallBack: AdLoadCallback? = mLoadCallBack
    var logTag = "loadFeedAd___Ks"

    override fun show() {
    }

    override fun isAdReady(): Boolean {
        return true
    }

    /**
     * Every loss or win notice is sent to each ad in this list. When the list is empty, no notice
     * is sent.
     */
    var feedAds: MutableList<KsFeedAd>? = mutableListOf()
    override  fun sendLossNotification(data: BinddingData?) {
        // Price of the winning bid, which the SDK receives as winEcpm.
        val price = BaseAdLoader.getBiddingPrice(data)
        val adExposureFailedReason = AdExposureFailedReason()
        adExposureFailedReason.winEcpm = price
        val code = data?.mAdLoad?.adSource?.code
        // adnType is 1 when the winner came from this same network. Otherwise it is 2, and adnName
        // holds a fixed label for the winner's network, or "other" if the network is not listed.
        if (code == SdkEnum.TYPE_KS.code) {
            adExposureFailedReason.adnType = 1
        } else {
            adExposureFailedReason.adnType = 2
            if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
                adExposureFailedReason.adnName = "chuanshanjia"
            } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
                adExposureFailedReason.adnName = "guangdiantong"
            } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
                adExposureFailedReason.adnName = "baidu"

            } else {
                adExposureFailedReason.adnName = "other"
            }
        }
        // The same reason object is reused for every ad in the list.
        feedAds?.run {
            forEach {
                it?.reportAdExposureFailed(
                    2,
                    adExposureFailedReason
                )
            }
        }
    }

    fun load(context: Context, adLoad: LoadAd) {
        loadAd = adLoad
        this.context = context
        // A null codeId falls back to "0". A codeId that is not numeric makes toLong throw
        // NumberFormatException before any request is made.
        val scene: KsScene = KsScene.Builder(
            (adLoad.codeId ?: "0").toLong()
        ) // 此处传入从快手平台申请的posId
            .adNum(adLoad.loadCount ?: 1) // 请求广告数量，默认一条
            .build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, FeedAdLoadListener(this, adLoad))

    }


    // 去除未渲染出视图的广告后回调加载结果
    fun handleFeedAds(mFeedAds: List<KsFeedAd?>?) =
        if (mFeedAds != null && nativeAdViews.size == mFeedAds.size) {
            nativeAdViews.removeAll { it.view == null }

            if (nativeAdViews.isNotEmpty())
                loadCallBack?.invoke(
                    Pair.create(
                        true,
                        this
                    )
                )
            else {
                val error = ErrorCodeEnum.get(30004)
                this.error =
                    AdError(
                        error?.code.toString(),
                        "onNativeAdReceived___${error?.content ?: "null"}"
                    )
                AdUtils.logWarnWithAd("${logTag}___onNativeAdReceived__暂无广告填充", loadAd)

                loadCallBack?.invoke(
                    Pair.create(
                        false,
                        this
                    )
                )
            }
        } else null



    override  fun destroy2() {
    }

    override  fun sendWinNotification(
        data: BinddingData?,
        highEcpmBiddingData: BinddingData?
    ) {
        // Each ad gets this loader's own price together with the highest price.
        val price = BaseAdLoader.getBiddingPrice(highEcpmBiddingData)

        feedAds?.run {
            forEach {
                it?.setBidEcpm(BaseAdLoader.getBiddingPrice(data), price)
            }
        }

    }
}
