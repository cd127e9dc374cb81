/*
 * Adapts a feed ad from the Evvitra library to BaseAdLoader: it loads the ad, reports bidding
 * outcomes and releases the ad. load builds a slot config from the LoadAd and attaches an
 * EvvitraNativeFeedListener that holds this adapter, so load results come back through that
 * listener and loadCallback. Win and loss notices use toBidderSource to name the competing source,
 * and destroy2 frees the ad and drops the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.feed.EvvitraFeedAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import android.util.Pair

class EvvitraFeedAdapter(mLoadCallBack:(Pair<Boolean, BaseAdLoader>)->Unit):BaseAdLoader() {
    var feedAd: EvvitraFeedAd?=null
    var loadActivity:Activity?=null
    var loadCallback:(Pair<Boolean, BaseAdLoader>)->Unit= mLoadCallBack
    var tag="loadFeed___Evvitra"

    var adView:View?=null
    override fun isAdReady(): Boolean = true

    override fun show() {

    }

    /**
     * Maps the ad source code in the bidding data to a bidder source. Null data, a missing source
     * or an unlisted code all give OtherReason.
     */
    fun toBidderSource(data:BinddingData?):EvvitraBidderSource{
        return when(data?.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code->EvvitraBidderSource.ChuanShanJia
            SdkEnum.TYPE_GDT.code->EvvitraBidderSource.YouLiangHui
            SdkEnum.TYPE_BD.code->EvvitraBidderSource.BaiDu
            SdkEnum.TYPE_KS.code->EvvitraBidderSource.KuaiShou
            SdkEnum.TYPE_SigMob.code->EvvitraBidderSource.Sigmob
            else -> EvvitraBidderSource.OtherReason
        }
    }

    override fun sendLossNotification(data: BinddingData?) {
        feedAd?.notifyWinPriceFailure(getBiddingPrice(data),toBidderSource(data),
            EvvitraLossReason.OtherReason)
    }

    fun load(context: Context,loadAd: LoadAd){
        // The context must be an Activity, or this cast throws ClassCastException.
        loadActivity= context as Activity
        this.loadAd=loadAd
        // A missing width or height falls back to 0f, and the tolerate time is 5 seconds.
        val feedSlotConfig = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId) // 广告位 ID
            .setSize(loadAd.width?.toFloat() ?: 0f, loadAd.height?.toFloat() ?: 0f)
            .setTolerateTime(5f) // 单位：秒
            .setImageScale(1)
            .build()
        feedAd=EvvitraFeedAd(context,feedSlotConfig)
        feedAd?.setEvvitraFeedListener(EvvitraNativeFeedListener(this,loadAd))
        feedAd?.loadAd()
    }

    override fun sendWinNotification(
        data: BinddingData?,
        data1: BinddingData?
    ) {
        // The win notice uses the price and source of data1, not data.
        feedAd?.notifyWinPrice(getBiddingPrice(data1),toBidderSource(data1))
    }

    override fun destroy2() {
        feedAd?.destroy()
        feedAd = null
        adView = null
    }
}
