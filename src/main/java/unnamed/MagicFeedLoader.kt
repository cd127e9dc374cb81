/*
 * Loads one Magic feed ad with fixed extras and a computed width, and FeedAdListener receives the
 * load result. show does nothing and isAdReady is always true, because the view is handed out
 * through nativeAdViews. destroy2 releases the SDK ad and clears both magicAd and adView.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.teltalor.magic.mgc.ad.feed.MagicFeedAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Magic信息流广告加载器. The loaded view goes to nativeAdViews through FeedAdListener.
 */
class MagicFeedLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var magicAd: MagicFeedAd? = null
    var adView: View? = null
    var logTag: String? = "loadFeed___Magic"

    /**
     * A negative or missing width asks for the screen width; a missing height for 0.
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val map = HashMap<String, String>()
        map["ExtraTolerateTimeoutKey"] = "5"
        // A videoMuted of 1 sends "0"; every other value, null included, sends "1".
        map["ExtraVideoMuteKey"] = if (loadAd.videoMuted == 1) "0" else "1"
        // Example: a null or -1 width uses the screen width, and a width of 320 stays 320.
        val width = if ((loadAd.width ?: -1) < 0) AdUtils.getScreenWidth(context) else loadAd.width ?: 0
        magicAd = MagicFeedAd(context, loadAd.codeId, width, loadAd.height ?: 0, map)
        magicAd?.loadAd(FeedAdListener(this, loadAd))
    }

    override fun show() {}

    override fun isAdReady() = true

    override fun destroy2() {
        magicAd?.destroy()
        magicAd = null
        adView = null
    }

    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        // Reports the winning price with the fixed reason "101".
        magicAd?.lossTracker(getBiddingPrice(winBiddingData), "101")
    }
}
