/*
 * Holds one BeiZi native feed ad for the bidding flow. load creates and starts the NativeAd, the
 * win and loss notices pass bidding prices back to it, and destroy2 releases it and the view.
 * isAdReady always reports true and show does nothing, so the ad is displayed from outside this
 * class.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.beizi.fusion.NativeAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loader for a BeiZi feed ad. The loaded view reaches nativeAdViews through FeedAdLoadListener3.
 */
class BeiZiFeedLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var ecpmInfo: NativeAd? = null
    var adView: View? = null
    var tag = "loadFeed___BeiZi"

    override fun isAdReady() = true

    override fun show() {}

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // load must run before the bidding notices, which are skipped while ecpmInfo is null.
        ecpmInfo = NativeAd(context, loadAd.codeId, FeedAdLoadListener3(this, loadAd), 5000L)
        ecpmInfo?.loadAd()
    }

    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBiddingPrice(adWinInfo).toString()
        // On a win, adnId describes the losing bid's source through beiZiAdnId, while winPrice
        // comes from the winning bid.
        params["adnId"] = beiZiAdnId(adLossInfo)
        params["highestLossPrice"] = getBiddingPrice(adLossInfo).toString()
        ecpmInfo?.sendWinNotificationWithInfo(params)
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
        val params = HashMap<String, Any>()
        // On a loss, winPrice and adnId both come from the single bid that was passed in.
        params["winPrice"] = getBiddingPrice(adLossInfo).toString()
        params["adnId"] = beiZiAdnId(adLossInfo)
        params["lossReason"] = "999"
        ecpmInfo?.sendLossNotificationWithInfo(params)
    }

    override fun destroy2() {
        ecpmInfo?.destroy()
        ecpmInfo = null
        adView = null
    }
}
