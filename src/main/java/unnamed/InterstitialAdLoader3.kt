/*
 * Wraps an SAAdInterstitial as a BaseAdLoader. load creates the interstitial for the code id,
 * attaches a SaInterstitialListener to receive SDK events and starts loading. Bidding results go
 * back to the SDK through doBiding, and destroy2 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdInterstitial
import com.teltalor.zhongcheng.sa.api.SAAdManager

class InterstitialAdLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var interstitial: SAAdInterstitial? = null
    val logTag = "loadInterstitial___ZC"
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    override fun isAdReady(): Boolean {
        // The ad counts as ready as soon as load has created it, even before loading ends.
        return interstitial != null
    }

    override fun show() {
        // show does nothing until load has stored the activity.
        activity?.let {
            interstitial?.show(it)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        activity = context as Activity
        this.loadAd = loadAd

        interstitial = SAAdManager.createInterstitialAd(activity, loadAd.codeId)
        interstitial?.setADListener(SaInterstitialListener(this@InterstitialAdLoader, loadAd))
        interstitial?.load()
    }

    override fun sendLossNotification(data: BinddingData?) {
        interstitial?.doBiding(false, getBiddingPrice(data))
    }

    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        // The win price comes from the second argument, data1, not from data.
        interstitial?.doBiding(true, getBiddingPrice(data1))
    }

    override fun destroy2() {
        interstitial?.destroy()
        interstitial = null
    }

}
