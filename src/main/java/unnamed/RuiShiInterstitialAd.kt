/*
 * Loads a RuiShi interstitial through the Evvitra SDK. load builds a slot config from codeId with
 * tolerate time 5 and image scale 1, creates the ad, attaches EvvitraInterstitialListenerImpl and
 * only then calls loadAd. isAdReady relies on the SDK's isAdValid. The bid notices and destroy2
 * act on interstitialAd and do nothing once it is null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loads a RuiShi interstitial; the result goes to EvvitraInterstitialListenerImpl, and show() puts
 * it over activity.
 */
class RuiShiInterstitialAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var interstitialAd: EvvitraInterstitialAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadInterstitial___Evvitra"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.isAdValid}", loadAd)
        // A null ad or a null flag gives false.
        return interstitialAd?.isAdValid == true
    }

    override fun show() {
        interstitialAd?.showAd(activity)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val slotConfig = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setTolerateTime(5f)
            .setImageScale(1)
            .build()
        interstitialAd = EvvitraInterstitialAd(context, slotConfig)
        // The listener is set before loadAd, so a result arriving during the load still has a
        // receiver.
        interstitialAd?.setEvvitraInterstitialListener(EvvitraInterstitialListenerImpl(this, loadAd))
        interstitialAd?.loadAd()
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        // Reports the winner's price and source with the general OtherReason.
        interstitialAd?.notifyWinPriceFailure(getBiddingPrice(mAdLoad), toBidderSource(mAdLoad), EvvitraLossReason.OtherReason)
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // Both the price and the source come from mParams.
        interstitialAd?.notifyWinPrice(getBiddingPrice(mParams), toBidderSource(mParams))
    }

    override fun destroy2() {
        // The SDK ad is destroyed before the reference is dropped.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {
        /** The bid's source as RuiShi's enum (also for DrawAdController); CSJ and GroMore are ChuanShanJia. */
        fun toBidderSource(data: BinddingData?): EvvitraBidderSource = when (data?.mAdLoad?.adSource?.code) {
            // Example: SigMob maps to Sigmob, and an unknown or null code maps to OtherReason.
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> EvvitraBidderSource.ChuanShanJia
            SdkEnum.TYPE_GDT.code -> EvvitraBidderSource.YouLiangHui
            SdkEnum.TYPE_BD.code -> EvvitraBidderSource.BaiDu
            SdkEnum.TYPE_KS.code -> EvvitraBidderSource.KuaiShou
            SdkEnum.TYPE_SigMob.code -> EvvitraBidderSource.Sigmob
            else -> EvvitraBidderSource.OtherReason
        }
    }
}
