/*
 * Loads a Magic interstitial ad sized to the screen, hands the load callback this loader and its
 * request, and shows the ad on the loader's activity. isAdReady is true only when an ad exists and
 * its data has not timed out. destroy2 clears the ad, so afterwards it reads as not ready. Only a
 * loss is reported to the SDK; the win notice does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Magic插屏广告加载器
 */
class MagicInterstitialLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    private var interstitialAd: MagicInterstitialAd? = null
    private var logTag: String? = "loadRewardVideo___Magic"
    private var context: Context? = null

    init {
        loadCallBack = mLoadCallBack
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val map = HashMap<String,String>()
        map["ExtraTolerateTimeoutKey"] = "5"
        // The mute extra is "0" when videoMuted is 1, and "1" for any other value, including null.
        map["ExtraVideoMuteKey"] = if (loadAd.videoMuted == 1) "0" else "1"
        interstitialAd = MagicInterstitialAd(this.context, loadAd.codeId, AdUtils.getScreenWidth(context), context.resources.displayMetrics.heightPixels, map)
        interstitialAd?.loadAd(MagicInterstitialCallback(this, loadAd))
    }

    override fun show() {
        interstitialAd?.show(activity)
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.isDataTimeout()}", loadAd)
        return interstitialAd?.isDataTimeout() == false && interstitialAd != null
    }

    override fun destroy2() {
        interstitialAd?.destroy()
        interstitialAd=null
    }

    override fun sendWinNotification(loseBiddingData: BinddingData?,winBiddingData: BinddingData?) {
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        // Passes the winning bid's price together with the fixed reason code "101".
        interstitialAd?.lossTracker(getBiddingPrice(winBiddingData),"101")
    }

    companion object {
        @JvmStatic
        fun getLogTag(v:MagicInterstitialLoader) = v.logTag

        @JvmStatic
        fun getInterstitialAd(v: MagicInterstitialLoader) = v.interstitialAd
    }
}
