/*
 * Wraps an Evvitra rewarded-video ad as a BaseAdLoader. load builds a slot config from the LoadAd,
 * creates the ad with an EvvitraRewardVideoAdapter2 listener that holds this adapter, and starts
 * the request. This class never invokes loadCallBack itself; it only keeps it for other code.
 * Readiness, showing and the bidding notifications all go through evvitraAd, so they do nothing
 * after destroy2 clears it. load must run first because it sets the activity and loadAd that the
 * later calls read.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraRewardVideoAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {

    var evvitraAd: EvvitraRewardedVideoAd? = null
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag: String? = "loadRewardVideo___Evvitra"


    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException; show() later
        // passes this activity to the SDK.
        activity = context as Activity
        this.loadAd = loadAd
        val slotConfig = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setSize(1080f, 1920f)//广告大小
            .setTolerateTime(5f)
            .setImageScale(1)
            .build()
        // The listener is attached inside also, before loadAd() on the next statement, so no load
        // callback can fire without a receiver.
        evvitraAd = EvvitraRewardedVideoAd(context, slotConfig).also {
            it.setEvvitraRewardVideoListener(EvvitraRewardVideoAdapter2(this@EvvitraRewardVideoAdapter, loadAd))
        }
        evvitraAd?.loadAd()
    }

    override fun destroy2() {
        evvitraAd?.destroy()
        evvitraAd = null
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${evvitraAd?.isAdValid}", loadAd)
        // The result is true only when the SDK reports the ad as valid. A null ad makes isAdValid
        // null, which is not true, so the result is false.
        return evvitraAd?.isAdValid == true && evvitraAd != null
    }

    override fun show() {
        evvitraAd?.showAd(activity)
    }

    override fun sendWinNotification(
            mineBiddingData: BinddingData?,
            secondBiddingData: BinddingData?
    ) {
        // On a win Evvitra gets the runner-up's price and source; this bid's own price is not sent.
        evvitraAd?.notifyWinPrice(
                getBiddingPrice(secondBiddingData), getBidderSource(secondBiddingData)
        )
    }

    override fun sendLossNotification(data: BinddingData?) {
        // On a loss, the winner's price and mapped source are sent, and the reason is always
        // OtherReason.
        evvitraAd?.notifyWinPriceFailure(
                getBiddingPrice(data), getBidderSource(data), EvvitraLossReason.OtherReason
        ) // Win price failure data reporting
    }

    /**
     * Maps the other bid's source to Evvitra's enum. CSJ and GroMore both map to ChuanShanJia;
     * unknown or null codes map to OtherReason.
     */
    private fun getBidderSource(data: BinddingData?): EvvitraBidderSource =
        when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                EvvitraBidderSource.ChuanShanJia
            }

            SdkEnum.TYPE_GDT.code -> {
                EvvitraBidderSource.YouLiangHui
            }

            SdkEnum.TYPE_BD.code -> {
                EvvitraBidderSource.BaiDu
            }

            SdkEnum.TYPE_KS.code -> {
                EvvitraBidderSource.KuaiShou
            }

            SdkEnum.TYPE_SigMob.code -> {
                EvvitraBidderSource.Sigmob
            }

            else -> EvvitraBidderSource.OtherReason
        }


}
