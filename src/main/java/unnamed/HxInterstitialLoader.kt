/*
 * Wraps an HX SDK interstitial. loadAd4 builds the request from the LoadAd and starts the load,
 * with an HxInterstitialAdListener bound to this loader and its loadCallback. show and the bidding
 * methods act on the resulting interstitialAd, and destroy2 releases it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.huanxiao.sdk.api.interstitial.HXInterstitialAd
import com.huanxiao.sdk.api.interstitial.HXInterstitialAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HxInterstitialLoader (mLoadCallBack: (result: Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val loadCallback: (result: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    var logTag = "loadInterstitial___HX"

    var interstitialAd: HXInterstitialAd? = null  //插屏广告对象

    var  context: Context?=null
    override fun isAdReady(): Boolean {
        logWarnWithAd("${logTag}___isReady=${interstitialAd?.isReady}", loadAd)
        // Logs the SDK's ready state and returns true only when it is exactly true; after destroy2
        // the result is false.
        return interstitialAd?.isReady == true && interstitialAd != null
    }

    override fun show() {
        if (activity != null) {
            interstitialAd?.showAd(activity!!)
        }
    }

    fun loadAd4(context: Context, ad: LoadAd) {
        this.context = context
        loadAd = ad
        // Sound is muted only when videoMuted equals 1; loadAd was just set to ad, so the false
        // branch for a null loadAd is not taken here.
        val adRequest =
            HXInterstitialAdRequest.Builder().setSlotId(ad.codeId)
                .setMute(if (loadAd != null) loadAd?.videoMuted == 1 else false)
                .build()
        interstitialAd = HXInterstitialAd(context, adRequest, HxInterstitialAdListener(this, ad))
        interstitialAd?.loadAd() //加载广告
    }


    override fun sendLossNotification(bindData: BinddingData?) {
        // The loss report carries the price taken from bindData.
        interstitialAd?.loss(getBiddingPrice(bindData))
    }

    /**
     * The win report carries the price taken from highestBindData, not from this loader's own
     * bindData.
     */
    override fun sendWinNotification(bindData: BinddingData?, highestBindData: BinddingData?) {
        interstitialAd?.win(getBiddingPrice(highestBindData))
    }

    override fun destroy2() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
