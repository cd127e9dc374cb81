/*
 * Loads a full-screen splash ad through SplashAdEventLoader. It requests one ad at the screen's
 * width and height, with the skip button shown. SplashAdListener2 gets this adapter. splashAd is
 * set only through the companion setter, and it is what makes isAdReady true. show draws the ad
 * into container if one is set. Bid results go to the ad as maps, and destroy2 frees the loader
 * and drops the ad.
 */
package unnamed

import android.content.Context
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.splash.ISplashAd
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuSplashAdapter(private var manager: PairResultCallback?) : BaseAdLoader() {
    private var splashAdEventLoader: SplashAdEventLoader? = null
    private var context: Context? = null
    private var splashAd: ISplashAd? = null
    private var logTag = "loadSplash___Ms"

    override fun isAdReady(): Boolean {
        return splashAd != null
    }

    override fun show() {
        container?.let { splashAd!!.showAd(it) }
    }

    override fun sendLossNotification(data: BinddingData?) {
        splashAd?.let {
            val bidMap = HashMap<String, Any?>()
            bidMap["winPrice"] = getBiddingPrice(data)
            // A loss reports the price from data, together with fixed lossReason and adnId values.
            // Nothing is sent while splashAd is still null.
            bidMap["lossReason"] = 10001
            bidMap["adnId"] = 2
            it.sendLossNotification(bidMap)
        }
    }

    fun load(context: Context, ad: LoadAd) {
        this.context = context
        this.loadAd = ad
        val adSlot = MsAdSlot.Builder().setPid(ad.codeId ?: "").setFetchCount(1)
            .setWidth(AdUtils.getScreenWidth(context))
            .setHeight(context.resources.displayMetrics.heightPixels).setIsHideSkipBtn(false).build()
        splashAdEventLoader = SplashAdEventLoader(context, adSlot, SplashAdListener2(this), 5000)
        splashAdEventLoader?.loadAd()
    }

    override fun sendWinNotification(data: BinddingData?, winData: BinddingData?) {
        splashAd?.let {
            val bidMap = HashMap<String, Any?>()
            // expectCostPrice is taken from data and highestLossPrice from winData.
            bidMap["expectCostPrice"] = getBiddingPrice(data)
            bidMap["highestLossPrice"] = getBiddingPrice(winData)
            it.sendWinNotification(bidMap)
        }
    }

    override fun destroy2() {
        splashAdEventLoader?.destroy()
        splashAdEventLoader = null
        // Dropping splashAd makes isAdReady false after destroy, and bidding calls stop reaching
        // the old ad.
        splashAd = null
    }

    companion object {
        @JvmStatic
        fun getLogTag(adapter: MeishuSplashAdapter): String {
            return adapter.logTag
        }

        @JvmStatic
        fun getSplashAd(adapter: MeishuSplashAdapter): ISplashAd? {
            return adapter.splashAd
        }

        @JvmStatic
        fun setSplashAd(adapter: MeishuSplashAdapter, splashAd: ISplashAd?) {
            adapter.splashAd = splashAd
        }

        @JvmStatic
        fun getManager(adapter: MeishuSplashAdapter): PairResultCallback? {
            return adapter.manager
        }
    }
}
