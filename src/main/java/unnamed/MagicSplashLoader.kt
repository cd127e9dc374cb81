package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.magic.mgc.ad.splash.MagicSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Magic开屏广告加载器
 */
class MagicSplashLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var magicAd: MagicSplashAd? = null
    var logTag: String? = "loadSplash___Magic"

    /**
     * Builds the ad with screen width and full display height, then loads it at once.
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val map = HashMap<String, String>()
        map["ExtraTolerateTimeoutKey"] = "5"
        // A videoMuted of 1 sends "0"; any other value sends "1", as for the interstitial.
        map["ExtraVideoMuteKey"] = if (loadAd.videoMuted == 1) "0" else "1"
        magicAd = MagicSplashAd(context, loadAd.codeId, AdUtils.getScreenWidth(context), context.resources.displayMetrics.heightPixels, map)
        magicAd?.loadAd(MagicSplashListener(this, loadAd))
    }

    override fun show() {
        container?.let { magicAd?.show(it) }
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${magicAd?.isDataTimeout()}", loadAd)
        return magicAd?.isDataTimeout() == false
    }

    override fun destroy2() {
        magicAd?.destroy()
        magicAd = null
    }

    /**
     * Win notification does nothing; only loss is reported.
     */
    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        magicAd?.lossTracker(getBiddingPrice(winBiddingData), "101")
    }
}
