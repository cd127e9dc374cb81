/*
 * Wraps one BeiZi splash ad for bidding. load creates and starts the SplashAd, isAdReady checks
 * its validity, and show puts it into container. The win and loss notices pass bidding prices back
 * to the ad. The file also maps a bid's source to the adnId string that this loader and
 * BeiZiFeedLoader send.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.beizi.fusion.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loader for a BeiZi splash. Load results reach loadCallback through EvvitraAdListener.
 */
class BeiZiSplashLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var ad: SplashAd? = null
    var logTag = "loadSplash___BeiZi"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${ad?.isValid}", loadAd)
        // A null ad or a null isValid counts as not ready.
        return ad?.isValid == true
    }

    override fun show() {
        // Nothing is shown while container is null.
        container?.let { ad?.show(it) }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        ad = SplashAd(context, loadAd.codeId, EvvitraAdListener(this, loadAd), 5000L)
        ad?.loadAd()
    }

    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBiddingPrice(adWinInfo).toString()
        params["adnId"] = beiZiAdnId(adLossInfo)
        params["highestLossPrice"] = getBiddingPrice(adLossInfo).toString()
        ad?.sendWinNotificationWithInfo(params)
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
        val params = HashMap<String, Any>()
        // For a loss, both winPrice and adnId come from the one bid passed in.
        params["winPrice"] = getBiddingPrice(adLossInfo).toString()
        params["adnId"] = beiZiAdnId(adLossInfo)
        params["lossReason"] = "999"
        ad?.sendLossNotificationWithInfo(params)
    }

    override fun destroy2() {
        ad?.destroy()
        ad = null
    }
}

/**
 * BeiZi's adnId of the competing source, as the interstitial and reward loaders map it; unknown
 * or null sources get "9999".
 */
fun beiZiAdnId(data: BinddingData?): String = when (data?.mAdLoad?.adSource?.code) {
    // Both CSJ codes map to the same id. For example, a TYPE_GDT source yields "1012", and a null
    // bid or an unlisted source yields "9999".
    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "1013"
    SdkEnum.TYPE_GDT.code -> "1012"
    SdkEnum.TYPE_KS.code -> "1019"
    SdkEnum.TYPE_BD.code -> "1018"
    else -> "9999"
}
