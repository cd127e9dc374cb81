/*
 * Wraps an SAAdSplash as a BaseAdLoader. loadAd creates the ad for codeId, attaches a
 * SaSplashAdListener and loads it. show draws the ad into container on activity. Bidding outcomes
 * go through doBiding, and destroy2 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdSplash

class SplashAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    var splashAd: SAAdSplash? = null
    var loadCallback = mLoadCallBack
    var tag = "loadSplash___ZC"

    override fun isAdReady(): Boolean {
        // The adapter counts as ready as soon as the ad object exists, even before loading
        // finishes.
        return splashAd != null
    }

    override fun show() {
        // Nothing is shown when container is null.
        container?.run {
            splashAd?.show(activity, this)
        }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.activity = context as Activity
        this.loadAd = loadAd
        // The cast above must run first because createSplashAd reads activity.
        splashAd = SAAdManager.createSplashAd(activity, null, loadAd.codeId)
        splashAd?.setADListener(SaSplashAdListener(this, loadAd))
        splashAd?.load()
    }


    override fun sendLossNotification(data: BinddingData?) {
        splashAd?.doBiding(false, getBiddingPrice(data))
    }

    override fun sendWinNotification(
        adSlotAdSource: BinddingData?,
        secBinddingData: BinddingData?
    ) {
        // A win reports the price from secBinddingData, the runner-up bid.
        splashAd?.doBiding(true, getBiddingPrice(secBinddingData))
    }

    override fun destroy2() {
        splashAd?.destroy()
        // Nulling the ad makes later bidding or show calls no-ops.
        splashAd = null
    }

}
