/*
 * Loads and shows a UBiX interstitial as a BaseAdLoader. loadAd stores the Activity and loadAd,
 * creates the manager, binds it with an InterstitialAdListener3 for this loader, and starts
 * loading. show, the readiness check and the bidding notices act on that manager and do nothing
 * while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager
import com.ubix.ssp.open.manager.UBiXAdManager

class UBiXInterstitialAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var tag = "loadInterstitial___UBiX"
    var interstitialManager: UBiXInterstitialManager? = null
    var loadCallback = mLoadCallBack
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(tag + "___isReady=" + interstitialManager?.isValid, loadAd)
        return interstitialManager?.isValid ?: false && interstitialManager != null
    }

    override fun show() {
        interstitialManager?.showAd(activity)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, because any other Context throws ClassCastException
        // here.
        this.activity = context as Activity
        this.loadAd = loadAd
        interstitialManager = UBiXAdManager.createInterstitialAd()
        interstitialManager?.loadInterstitialAd(activity, loadAd.codeId, InterstitialAdListener3(this, loadAd))
        interstitialManager?.loadAd()
    }

    override fun sendLossNotification(biddingData: BinddingData?) {
        // The reason and win price are fixed. Only winPlatform depends on the winner's ad source
        // code, and any unmatched code reports "other".
        val info = UBiXAdLossInfo().apply {
            lossReason = "103"
            winPrice = 100L
        }
        // A null biddingData throws NullPointerException at the !! before any notice is sent.
        when (biddingData!!.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> info.winPlatform = "chuanshanjia"
            SdkEnum.TYPE_CSJ_GroMore.code -> info.winPlatform = "gromore"
            SdkEnum.TYPE_GDT.code -> info.winPlatform = "youlianghui"
            SdkEnum.TYPE_BD.code -> info.winPlatform = "baiqingteng"
            SdkEnum.TYPE_KS.code -> info.winPlatform = "kuaishou"
            SdkEnum.TYPE_TianXuanDK.code -> info.winPlatform = "UBiX"
            else -> info.winPlatform = "other"
        }
        interstitialManager?.lossNotice(info)
    }

    override fun sendWinNotification(winBidding: BinddingData?, biddingData: BinddingData?) {
        // This reports the price of biddingData, and winBidding is not used.
        interstitialManager?.winNotice(getBiddingPrice(biddingData))
    }

    override fun destroy2() {
        interstitialManager?.destroy()
        interstitialManager = null
    }
}
