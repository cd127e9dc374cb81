/*
 * Loads express feed ads through the alliance SDK and reports one outcome for the whole batch to
 * the callback given at construction. startLoad builds the request and hands the results to
 * ExpressFeedLoadListener. handleFeedAds then decides the outcome once every received ad has an
 * entry in nativeAdViews. feedAds and feedViewMap hold the ads and their views: the companion
 * getters expose them by loader, and destroy2 releases them. The allianceAd created by startLoad
 * also receives the bidding win and loss notices, so those notices do nothing before a load.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View

import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 联盟信息流广告加载器
 */
class AllianceFeedAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var hostActivity: Activity? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    var logTag: String? = "loadFeedAd___YouT"
    private val feedViewMap = HashMap<SAExpressFeedAd, View?>()
    val feedAds = mutableListOf<SAExpressFeedAd>()
    private var allianceAd: SAAllianceAd? = null

    init {
        loadCallback = mLoadCallBack
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws; the SDK ad is created from this
        // stored activity.
        hostActivity = context as Activity
        this.loadAd = loadAd
        val adParams = SAAllianceAdParams()
        adParams.setPosId(loadAd.codeId)
        adParams.setMute(loadAd?.videoMuted == 1)
        adParams.setEnableShake(loadAd.enableShake )
        // With no width in the request, the screen width is used; a missing height becomes 0.
        adParams.setImageAcceptedWidth(loadAd.width?.toInt()?:AdUtils.getScreenWidth(context))
        adParams.setImageAcceptedHeight(loadAd.height?.toInt()?:0)
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(hostActivity)
        allianceAd?.loadSAExpressFeedAd(adParams,null,ExpressFeedLoadListener(this, loadAd))
    }

    override fun show() {}

    override fun isAdReady(): Boolean {
        return true
    }

    override fun destroy2() {
        // Each held ad is destroyed before the list and view map are cleared, so later lookups
        // through the getters find nothing.
        feedAds.forEach {
            it?.destroy()
        }
        feedAds.clear()
        feedViewMap.clear()
    }

    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {
        // The price comes from winBiddingData. The network type is YT_NON_BIDDING only when the
        // winner's ad source code equals SdkEnum.TYPE_YouT, otherwise OTHER.
        allianceAd?.notifyBiddingWin(getBiddingPrice(winBiddingData), CurrencyEnum.CNY, if (winBiddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, null)
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        // Uses the same price and network rule as the win notice, with the lose reason always
        // PRICE_LOW.
        allianceAd?.notifyBiddingLose(getBiddingPrice(winBiddingData), CurrencyEnum.CNY, if (winBiddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null)
    }

    companion object {
        @JvmStatic
        fun handleFeedAds(loader: AllianceFeedAdLoader, mList: List<*>?) {
            mList?.let { list ->
                if (loader.nativeAdViews.size == list.size) {
                    // 丢弃没有视图的广告
                    loader.nativeAdViews.removeAll { it?.view == null }
                    // Example: of 3 entries, 2 without a view leave 1, so success is reported. If
                    // all 3 lack a view, the list is empty, the no-fill error is set and failure
                    // is reported.
                    if (loader.nativeAdViews.isNullOrEmpty()) {
                        val noFillError = ErrorCodeEnum.get(30004)
                        loader.error = AdError(noFillError?.code.toString(), "onNativeAdReceived___${noFillError?.content}")
                        AdUtils.logWarnWithAd("${getLogTag(loader)}___onNativeAdReceived__暂无广告填充", loader.loadAd)
                        loader.loadCallback?.invoke(Pair.create(false, loader))
                    } else {
                        loader.loadCallback?.invoke(Pair.create(true, loader))
                    }
                }
            }
        }

        @JvmStatic
        fun getFeedViewMap(loader: AllianceFeedAdLoader): HashMap<SAExpressFeedAd, View?> {
            return loader.feedViewMap
        }

        @JvmStatic
        fun getLogTag(loader: AllianceFeedAdLoader): String? {
            return loader.logTag
        }

        @JvmStatic
        fun getFeedAds(loader: AllianceFeedAdLoader): MutableList<SAExpressFeedAd> {
            return loader.feedAds
        }
    }

}
