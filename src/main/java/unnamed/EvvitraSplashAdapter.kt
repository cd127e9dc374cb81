/*
 * Adapts a splash ad from the Evvitra library to BaseAdLoader. load stores the context and LoadAd,
 * requests the ad at a fixed 1080x1920 size, and routes events to an EvvitraSplashCallback that
 * holds this adapter. show later draws the ad into the container using that stored context.
 * Readiness depends on the ad's own validity check, and bidding outcomes are reported with the
 * mapped bidder source.
 */
package unnamed

import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraSplashAdapter(mLoadCallBack:(Pair<Boolean, BaseAdLoader>)->Unit):BaseAdLoader() {
    var splashAd: EvvitraSplashAd?=null
    var context:Context?=null
    var loadCallback:(Pair<Boolean, BaseAdLoader>)->Unit= mLoadCallBack

    var tag="loadSplash___Evvitra"

    /**
     * Uses the same mapping as EvvitraFeedAdapter.toBidderSource: null data or an unlisted code
     * gives OtherReason.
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

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${splashAd?.isAdValid()}",loadAd)
        // Elvis binds tighter than &&, so this reads as (isAdValid ?: false) && splashAd != null,
        // and a null splashAd gives false.
        return splashAd?.isAdValid() ?: false && splashAd != null
    }

    override fun show() {
        // Nothing is shown while container is null.
        container?.run{
            splashAd?.showAd(this@EvvitraSplashAdapter.context,this)
        }
    }

    fun load(context: Context,loadAd: LoadAd){
        this.context=context
        this.loadAd=loadAd
        val splashSlotConfig = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId) // 广告位 ID
            .setSize(1080f, 1920f)
            .setTolerateTime(5f) // 单位：秒
            .setImageScale(1)
            .build()
        splashAd=EvvitraSplashAd(context,splashSlotConfig)
        splashAd?.setEvvitraSplashListener(EvvitraSplashCallback(this,loadAd))
        splashAd?.loadAd()
    }

    override fun sendLossNotification(data: BinddingData?) {
        splashAd?.notifyWinPriceFailure(getBiddingPrice(data),toBidderSource(data),
            EvvitraLossReason.OtherReason)
    }

    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        // The win notice uses the price and source of data1, while the loss notice uses those of
        // data.
        splashAd?.notifyWinPrice(getBiddingPrice(data1),toBidderSource(data1))
    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
    }
}
